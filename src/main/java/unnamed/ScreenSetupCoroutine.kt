/*
 * Maps the label byte to one action on an ExerciseEditViewModel. Labels 0 to 2 send a fixed event
 * on its eventChannel, and 3 calls its config. Any other value sends a merge-type error.
 */
package unnamed

import io.sydarix.strong.common.error.DefaultErrorWrapper

// Runs one of the owner's event actions, selected by label.
internal class ScreenSetupCoroutine(
    private val owner: ExerciseEditViewModel,
    private val label: Byte
) {
    suspend fun run() {
        when (label.toInt()) {
            0 -> owner.eventChannel.send(MediaLimitReached())
            1 -> owner.eventChannel.send(RetryAction())
            2 -> owner.eventChannel.send(ReadyAction)
            3 -> owner.config.a()
            else -> owner.eventChannel.send(
                ShowErrorAction(DefaultErrorWrapper(ErrorCode.MERGE_EXERCISES_DIFFERENT_TYPE))
            )
        }
    }
}
