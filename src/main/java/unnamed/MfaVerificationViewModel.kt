package unnamed

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import io.sydarix.data.sync.ServerError
import io.sydarix.strong.common.error.DefaultErrorWrapper
import io.sydarix.strong.common.error.ErrorWrapper
import io.sydarix.strong.ui.main.MainActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber
import java.io.IOException

class MfaVerificationViewModel(private val context: Context, var syncRepository: AccountRemoteSource, val authRepository: AuthRepository, private val authApi: AuthApi, private val syncScheduler: PrWorkScheduler, userRepository: UserRepository, private val workoutRepository: WorkoutRepository, val navigationState: DeviceIdProvider) : ViewModel() {
    val syncingFlag = MutableFlag(false)
    /** True while a sign-in request runs; the intro's back callback and the log-in form follow it. */
    val preferences = MutableFlag(false)
    /** Set when the intro is skipped or adopts the watch's pending request (wear sign-in); the startup task then does not run. */
    var introSkipped = false
    /** True until the welcome screen has played its opening transition once. */
    var skipAnimation = true
    /** When true the welcome page shows its feature texts instead of the layout's; nothing sets it yet. */
    var showMessage = false
    val sessionSource: AccountRemoteSource get() = syncRepository
    val sessionStore: UserRepository = userRepository
    val sessionContext: Context get() = context
    /** The sign-in flow that answers the watch; null until the watch asked for the sign-in. */
    var session: IntroSession? = null
    /**
     * Rendezvous channel, so send suspends until errorFlow is collected.
     */
    private val errorChannel = Channel<ErrorWrapper>()
    val errorFlow = errorChannel.receiveAsFlow()
    private val resultChannel = Channel<Unit>(Channel.BUFFERED)
    val resultFlow = resultChannel.receiveAsFlow()
    private var verifying = true
    private var resultSent = false
    val user = userRepository.getUser()
    var userName = ""
    var userEmail = ""

    /** True while local changes wait to be synced (the session-expired screen asks before logging out). */
    fun hasPendingSync(): Boolean = workoutRepository.hasPendingChanges()

    suspend fun authenticate(email: String, password: String, code: String): Any? =
        coroutineScope { AuthenticationCall(this@MfaVerificationViewModel, email, password, code).execute(this) }

    /**
     * The sign-up screen's account creation (MultiStateCoroutine 3); completeLogin then finishes as after a log in.
     * logIn answers a 4xx as LOG_IN with the server's body: a taken name or e-mail is the sign-up's own error, as in
     * AccountRemoteSource.updateProfile.
     */
    suspend fun signUp(username: String, email: String, password: String): LoginResponse = try {
        syncRepository.logIn { authApi.register(SignUpRequest(ServerUser(username = username, email = email), password, navigationState.getDeviceId())) }
    } catch (e: ServerError) {
        throw when {
            e.errorMessage?.contains("USERNAME_EXISTS") == true -> DefaultErrorWrapper(ErrorCode.SIGN_UP_DUPLICATE_USERNAME)
            e.errorMessage?.contains("EMAIL_EXISTS") == true -> DefaultErrorWrapper(ErrorCode.SIGN_UP_DUPLICATE_EMAIL)
            else -> e
        }
    }

    suspend fun completeLogin() {
        // Once resultSent is true, observers are only re-notified; sync and the restart are
        // skipped.
        if (resultSent) {
            resultChannel.send(Unit)
            return
        }
        syncingFlag.set(true)
        val collections = AccountRemoteSource.supportedTypes + listOf("log", "measuredValue")
        syncScheduler.enqueueSyncWork(3, "", collections)
        SyncScheduler.enqueueSync(context)
        // Restart the app in a fresh task
        val intent = Intent(context, MainActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK, which a non-activity context also
        // needs to start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    suspend fun verifyMfa(mfaToken: String, code: String): Boolean {
        try {
            coroutineScope { MfaVerificationCall(this@MfaVerificationViewModel, mfaToken, code, 2).execute(this) }
            return true
        } catch (e: CancellationException) {
            throw e
        } catch (e: ErrorWrapper) {
            errorChannel.send(e)
            return false
        } catch (e: IOException) {
            errorChannel.send(DefaultErrorWrapper(ErrorCode.NO_NETWORK))
            return false
        } catch (e: Exception) {
            errorChannel.send(DefaultErrorWrapper(ErrorCode.GENERIC))
            Timber.e(e, "MFA verification failed")
            return false
        }
    }
}
