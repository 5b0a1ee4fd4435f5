package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.sydarix.data.sync.ServerError
import io.sydarix.strong.common.error.DefaultErrorWrapper
import io.sydarix.strong.common.error.ErrorWrapper
import io.reactivex.rxjava3.disposables.Disposable
import java.io.IOException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class LoginViewModel(
    val authRepository: AuthRepository,
    val settingsProvider: UserRepository,
    val session: AccountRemoteSource,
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
            currentUser().avatar,
            currentUser().auth.emailVerified,
            currentUser().auth.availableLogins.contains("Password"),
            currentUser().auth.availableLogins.contains("Google"),
            currentUser().auth.availableLogins.contains("Facebook"),
            currentUser().auth.availableLogins.contains("Apple"),
            false,
            false,
        ),
    )
    val uiState: MutableLiveData<ProfileUiState> = _uiState

    private val _events = MutableLiveData<ErrorWrapper>()
    val events: LiveData<ErrorWrapper> = _events

    /**
     * One item per finished action. CONFLATED: while nothing collects, only the latest is kept.
     */
    private val _actions = Channel<Unit>(Channel.CONFLATED)
    val eventFlow: Flow<Unit> = _actions.receiveAsFlow()

    /** What ResumableTask 0 (the password-reset mail) reports through: the finished action and the error to show. */
    val eventChannel: Channel<Unit> get() = _actions
    val stateFlow: FlowCollector<ErrorWrapper> get() = FlowCollector { _events.postValue(it) }

    init {
        val userSubscription = (settingsProvider as UserRealmRepository).observeUser(viewModelScope) { changed, _ ->
            // The log-out deletes the user (the observer then gets null) while the screen may still live.
            if (changed == null) return@observeUser Unit
            // Rebuilt on every user change, which resets the last two flags to false.
            _uiState.value = ProfileUiState(
                currentUser().name,
                currentUser().username,
                currentUser().email,
                currentUser().avatar,
                currentUser().auth.emailVerified,
                currentUser().auth.availableLogins.contains("Password"),
                currentUser().auth.availableLogins.contains("Google"),
                currentUser().auth.availableLogins.contains("Facebook"),
                currentUser().auth.availableLogins.contains("Apple"),
                false,
                false,
            )
        }
        // Account errors posted on the app's event bus, observed on the main thread because
        // LiveData.value must be set there.
        val eventObserver: Disposable = EventBus.getInstance().events.ofType(ErrorWrapper::class.java)
            .observeOn(SchedulerProvider.scheduler)
            .subscribe { event -> _events.value = event as ErrorWrapper }
        // Releases both subscriptions when the ViewModel is cleared.
        addCloseable {
            userSubscription.close()
            eventObserver.dispose()
        }
    }

    /**
     * Runs the action with the save flag up; a failure becomes an error event, a success an item
     * of eventFlow.
     */
    fun launchAction(action: suspend () -> Unit) {
        viewModelScope.launch {
            _uiState.value = _uiState.value!!.copy(saving = true)
            try {
                action()
                _actions.send(Unit)
            } catch (e: ServerError) {
                _events.value = ServerErrors.toErrorWrapper(e)
            } catch (e: ErrorWrapper) {
                _events.value = e
            } catch (e: IOException) {
                _events.value = DefaultErrorWrapper(ErrorCode.NO_NETWORK)
            } finally {
                _uiState.value = _uiState.value!!.copy(saving = false)
            }
        }
    }

    /** Drops the screen's edits: the state is built again from the stored user. */
    fun loadEditProfile() {
        _uiState.value = ProfileUiState(
            currentUser().name,
            currentUser().username,
            currentUser().email,
            currentUser().avatar,
            currentUser().auth.emailVerified,
            currentUser().auth.availableLogins.contains("Password"),
            currentUser().auth.availableLogins.contains("Google"),
            currentUser().auth.availableLogins.contains("Facebook"),
            currentUser().auth.availableLogins.contains("Apple"),
            false,
            false,
        )
    }

    fun currentUser(): User = (settingsProvider as UserRealmRepository).getUser()!!
}
