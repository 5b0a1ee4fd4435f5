package unnamed

internal suspend fun LoginViewModel.unlinkSocialAccount(variant: Byte) {
    // Variant 0 unlinks Google without saving a task. Any unmatched variant uses
    // unlinkGoogleAccount and saves the "Google" task. The save happens only after the unlink
    // returns.
    when (variant.toInt()) {
        0 -> {
            session.unlinkGoogle()
        }
        1 -> {
            session.unlinkApple()
            settingsProvider.save(
                WorkDatabaseTask("Apple", 11.toByte())
            )
        }
        2 -> {
            session.unlinkFacebook()
            settingsProvider.save(
                WorkDatabaseTask("Facebook", 11.toByte())
            )
        }
        else -> {
            session.unlinkGoogleAccount()
            settingsProvider.save(
                WorkDatabaseTask("Google", 11.toByte())
            )
        }
    }
}
