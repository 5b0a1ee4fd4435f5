/*
 * Runs one account step chosen by providerId, as a suspend function value. Ids 0 to 2 call a
 * session method with name, then write a WorkDatabaseTask with a fixed label and 12. Id 3 and any
 * other id record a WorkDatabaseTask with name and 4 or 5, and write the result wrapped in
 * LambdaDispatcher2 with 16.
 */
package unnamed

import kotlin.coroutines.Continuation

class SignInProviderAction(private val host: LoginViewModel, private val name: String?, continuation: Continuation<Unit>?, private val providerId: Int) : suspend () -> Unit {

    /**
     * Implementing suspend () -> Unit lets the instance be passed wherever a suspending callback
     * is expected.
     */
    override suspend fun invoke() = run()

    suspend fun run() {
        when (providerId) {
            // A null name returns before both the session call and the write, so ids 0 to 2 then
            // do nothing.
            0 -> {
                host.session.verifyEmail(name ?: return)
                (host.settingsProvider as UserRealmRepository).store.write(
                        WorkDatabaseTask(
                                "Apple",
                                12
                        )
                )
            }
            1 -> {
                host.session.linkAccount(name ?: return)
                (host.settingsProvider as UserRealmRepository).store.write(
                        WorkDatabaseTask(
                                "Facebook",
                                12
                        )
                )
            }
            2 -> {
                host.session.unlinkAccount(name ?: return)
                (host.settingsProvider as UserRealmRepository).store.write(
                        WorkDatabaseTask(
                                "Google",
                                12
                        )
                )
            }
            3 -> {
                // Here name may be null and is passed on as it is. Every branch casts
                // settingsProvider to UserRealmRepository, which throws ClassCastException for any
                // other type.
                host.authRepository.record(
                        WorkDatabaseTask(
                                name,
                                4
                        )
                ).let { (host.settingsProvider as UserRealmRepository).store.write(LambdaDispatcher2(it, 16)) }
            }
            else -> {
                host.authRepository.record(
                        WorkDatabaseTask(
                                name,
                                5
                        )
                ).let { (host.settingsProvider as UserRealmRepository).store.write(LambdaDispatcher2(it, 16)) }
            }
        }
    }
}
