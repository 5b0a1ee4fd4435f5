package unnamed

/**
 * The action run once a job has finished (SuspendTaskLambda 14 builds kind 27 after its write).
 * Nothing shows what kind 27 does, so it does nothing.
 */
class CompletionAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
