package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class LoginViewModel(
    private val authRepository: AuthRepository,
    private val settingsProvider: UserRepository,
    private val session: AccountRemoteSource,
) : ViewModel() {

    /**
     * Built from the current user at construction. currentUser throws if no user is stored. The
     * last two flags always start false.
     */
    private val _uiState = MutableLiveData(
        ProfileUiState(
            currentUser().name,
            currentUser().username,
            currentUser().email,
            currentUser().account.type,
            currentUser().account.status,
            currentUser().account.providers.contains("Password"),
            currentUser().account.providers.contains("Google"),
            currentUser().account.providers.contains("Facebook"),
            currentUser().account.providers.contains("Apple"),
            false,
            false,
        ),
    )
    val uiState: LiveData<ProfileUiState> = _uiState

    private val _events = MutableLiveData<ProfileEvent>()
    val events: LiveData<ProfileEvent> = _events

    /**
     * CONFLATED: while nothing collects, only the latest action is kept and earlier unsent ones
     * are dropped.
     */
    private val _actions = Channel<(Any?) -> Unit>(Channel.CONFLATED)
    val actions: Flow<(Any?) -> Unit> = _actions.receiveAsFlow()

    init {
        val userSubscription = (settingsProvider as UserRealmRepository).observe(viewModelScope) {
            // Rebuilt on every user change, which resets the last two flags to false.
            _uiState.value = ProfileUiState(
                currentUser().name,
                currentUser().username,
                currentUser().email,
                currentUser().account.type,
                currentUser().account.status,
                currentUser().account.providers.contains("Password"),
                currentUser().account.providers.contains("Google"),
                currentUser().account.providers.contains("Facebook"),
                currentUser().account.providers.contains("Apple"),
                false,
                false,
            )
        }
        val accountEvents = AccountEvents.shared
        val onEvent: (ProfileEvent) -> Unit = { event -> _events.value = event }
        val stream = accountEvents.stream
        // Events are observed on the main thread because LiveData.value must be set there.
        // Construction fails if no scheduler is set.
        val scheduler = MainThreadScheduler.scheduler ?: throw NullPointerException("scheduler == null")
        val observed = stream.observeOn(scheduler)
        val eventObserver = EventObserver(onEvent)
        observed.subscribe(eventObserver)
        // Releases both subscriptions when the ViewModel is cleared.
        addCloseable(SubscriptionCloseable(userSubscription, eventObserver, 0))
    }

    fun launchAction(action: (Any?) -> Unit) {
        viewModelScope.launch { _actions.send(action) }
    }

    fun currentUser(): User = (settingsProvider as UserRealmRepository).getUser()!!
}
