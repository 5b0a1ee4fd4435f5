package unnamed

class SignInProviderAction(private val host: LoginViewModel, private val name: String, private val providerId: Byte) {

    suspend fun run() {
        // Ids 0, 1 and 2 call a session method with the name, then post a task naming the provider
        // with code 12. Id 3 and all other values only record a task holding the name.
        when (providerId) {
            0.toByte() -> {
                host.session.verifyEmail(name)
                host.settingsProvider.post(
                        WorkDatabaseTask(
                                "Apple",
                                12
                        )
                )
            }
            1.toByte() -> {
                host.session.linkAccount(name)
                host.settingsProvider.post(
                        WorkDatabaseTask(
                                "Facebook",
                                12
                        )
                )
            }
            2.toByte() -> {
                host.session.unlinkAccount(name)
                host.settingsProvider.post(
                        WorkDatabaseTask(
                                "Google",
                                12
                        )
                )
            }
            3.toByte() -> {
                host.authRepository.record(
                        WorkDatabaseTask(
                                name,
                                4
                        )
                )
            }
            else -> {
                // Every id other than 0 to 3, including negative bytes, records code 5.
                host.authRepository.record(
                        WorkDatabaseTask(
                                name,
                                5
                        )
                )
            }
        }
    }
}
