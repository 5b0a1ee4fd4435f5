/*
 * A FlowCollector whose emit runs one of several behaviours, chosen by the byte tag uri1. Tags 0
 * and 5 write a media download result into an ExerciseEditViewModel's state. Tag 1 forwards each
 * value downstream and records any failure, tag 2 stops the flow at the first value a predicate
 * accepts, and tag 3 runs an action on each value before forwarding it. Tag 4 renders the CSV
 * import screen, tag 6 routes ripple interactions, and any other tag passes a constraints state to
 * a listener. obj and action are cast differently in each branch, so the pairing of tag and
 * constructor arguments must match. Tags 1 to 3 keep their progress across suspensions in a
 * per-call frame whose label field selects where to resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleNode
import androidx.compose.material.ripple.StateLayer
import androidx.compose.ui.node.invalidateDraw
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import com.google.android.material.button.MaterialButton
import io.sydarix.strong.R
import io.sydarix.strong.databinding.ItemTwoLinesOptionalBinding
import io.sydarix.strong.ui.settings.ImportCsvActivity
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class MultiActionLambda(
    @JvmField val obj: Any?,
    @JvmField val action: Any?,
    @JvmField val uri1: Byte
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // b receives emit's own continuation; if it returns COROUTINE_SUSPENDED, emit suspends
        // until that frame is resumed, otherwise b's result finishes emit directly.
        suspendCoroutineUninterceptedOrReturn<Unit> { b(value, it as Continuation<Any?>) }
    }

    @Suppress("UNCHECKED_CAST")
    fun b(value: Any?, continuation: Continuation<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (uri1.toInt()) {
            0 -> {
                val result = value
                val viewModel = obj as ExerciseEditViewModel
                val key = action as String
                val state = viewModel._state
                val stateValues = state.value as EditState?
                if (stateValues != null) {
                    val sets = stateValues.media
                    // Only the entry whose mediaId equals key is rebuilt, keeping isVideo and
                    // uploadFailed. A MediaFilePresent result supplies the file's URI,
                    // DownloadFailed clears the URI and sets the fourth argument true, and any
                    // other result clears both.
                    val newSets = sets.map {
                        if (it.mediaId == key) {
                            when (result) {
                                is MediaFilePresent -> MediaItem3(it.mediaId, Uri.fromFile(result.file).toString(), it.isVideo, false, it.uploadFailed)
                                is DownloadFailed -> MediaItem3(it.mediaId, null, it.isVideo, true, it.uploadFailed)
                                else -> MediaItem3(it.mediaId, null, it.isVideo, false, it.uploadFailed)
                            }
                        } else {
                            it
                        }
                    }
                    // When no entry matches key, map returns the same elements, the lists compare
                    // equal and the state is left untouched, so only a real change is written.
                    if (newSets != sets) {
                        state.value =
                            stateValues.copy(media = newSets)
                    }
                }
                Unit
            }

            1 -> {
                // A frame with the sign bit of x set is being re-entered after a resume; the bit
                // is cleared and its stored label is used. Any other continuation is wrapped in a
                // new frame.
                val frame: fp2 = if (continuation is fp2 && (continuation.x and Int.MIN_VALUE) != 0) {
                    continuation.x -= Int.MIN_VALUE
                    continuation
                } else {
                    fp2(this, continuation)
                }
                val resumed = frame.v
                // Label 0 is the first call and label 1 is the return after the downstream emit
                // suspended.
                when (frame.x) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(resumed)
                        try {
                            val downstream = obj as FlowCollector<Any?>
                            // The label is advanced before emitting, so a later resume of this
                            // frame lands in case 1 and does not emit again.
                            frame.x = 1
                            if (suspend { downstream.emit(value) }.startCoroutineUninterceptedOrReturn(frame) === suspended) return suspended
                        } catch (throwable: Throwable) {
                            (action as jh6).s = throwable
                            // A failure from downstream is stored in action's s field before
                            // rethrowing, whether it is thrown directly here or delivered through
                            // the resume in case 1.
                            throw throwable
                        }
                    }

                    1 -> {
                        try {
                            CoroutineUtils.throwOnFailure(resumed)
                        } catch (throwable: Throwable) {
                            (action as jh6).s = throwable
                            throw throwable
                        }
                    }

                    else -> {
                        // Any other label means the frame was resumed in a state this code never
                        // sets.
                        of1.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }

            2 -> {
                val frame: kp2 = if (continuation is kp2 && (continuation.w and Int.MIN_VALUE) != 0) {
                    continuation.w -= Int.MIN_VALUE
                    continuation
                } else {
                    kp2(this, continuation)
                }
                var item = value
                var matched = frame.v
                when (frame.w) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(matched)
                        val predicate = obj as Function2<Any?, Any?, Any?>
                        // The value is saved in the frame because the predicate may suspend; case
                        // 1 restores it from frame.y.
                        frame.y = value
                        frame.w = 1
                        matched = predicate.invoke(value, frame)
                        if (matched === suspended) return suspended
                    }

                    1 -> {
                        item = frame.y
                        CoroutineUtils.throwOnFailure(matched)
                    }

                    else -> {
                        of1.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // On the first value the predicate accepts, that value is kept in action's s
                // field. The AbortFlowException carries this collector, so the operator that
                // catches it can tell this abort is its own and stop the upstream.
                if (matched as Boolean) {
                    (action as jh6).s = item
                    throw AbortFlowException(this)
                }
                Unit
            }

            3 -> {
                val frame: qp2 = if (continuation is qp2 && (continuation.w and Int.MIN_VALUE) != 0) {
                    continuation.w -= Int.MIN_VALUE
                    continuation
                } else {
                    qp2(this, continuation)
                }
                val resumed = frame.v
                var item = value
                var index = 0
                val downstream: FlowCollector<Any?>
                when (frame.w) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(resumed)
                        downstream = obj as FlowCollector<Any?>
                        val eachAction = action as Function2<Any?, Any?, Any?>
                        // The item, downstream and index are saved before calling the action, so
                        // case 1 can continue after the action suspends; the index is always 0
                        // here.
                        frame.y = value
                        frame.z = downstream
                        frame.A = 0
                        frame.w = 1
                        if (eachAction.invoke(value, frame) === suspended) return suspended
                    }

                    1 -> {
                        index = frame.A
                        downstream = frame.z
                        item = frame.y
                        CoroutineUtils.throwOnFailure(resumed)
                    }

                    // Label 2 is the return after the downstream emit suspended, so only a failure
                    // check remains.
                    2 -> {
                        CoroutineUtils.throwOnFailure(resumed)
                        return Unit
                    }

                    else -> {
                        of1.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The saved item and downstream are cleared before emitting, so the frame no
                // longer holds them while it waits on downstream.
                frame.y = null
                frame.z = null
                frame.A = index
                frame.w = 2
                if (suspend { downstream.emit(item) }.startCoroutineUninterceptedOrReturn(frame) === suspended) return suspended
                Unit
            }

            4 -> {
                val importCsvState = value as ImportCsvUiState
                val activity = action as ImportCsvActivity
                val importBinding = obj as ActivityImportCSVBinding
                val showProgress: View = importBinding.container as FrameLayout
                val backupsList: ViewGroup = importBinding.secondSection as LinearLayout
                val buttonShowData: View = importBinding.firstButton as MaterialButton
                val errorDetail = importBinding.statusText as TextView

                val isLoading = importCsvState.busy
                val importResult = importCsvState.result
                val hasData = importCsvState.hasResultOrError
                val hasError = importCsvState.hasError
                val backups = importCsvState.pastImports

                // show progress only while loading
                showProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
                // The first button needs both an idle state and no error, while the third button
                // only needs an idle state.
                buttonShowData.isEnabled = !isLoading && !hasError
                (importBinding.thirdButton as MaterialButton).isEnabled = !isLoading

                // show data section if needed
                errorDetail.visibility = if (hasData) View.VISIBLE else View.GONE
                buttonShowData.visibility = if (hasData) View.VISIBLE else View.GONE

                // update shown details
                if (hasError) {
                    // An error message takes precedence over the summary; with neither an error
                    // nor a result, the existing text is left as it was.
                    errorDetail.text = importCsvState.errorMessage
                } else if (importResult != null) {
                    val workoutsCount = importResult.workouts.size
                    val setsCount = importResult.exercises.size
                    errorDetail.text = activity.getString(R.string.import_csv__summary, workoutsCount, setsCount)
                }

                (importBinding.firstSection as LinearLayout).visibility =
                    if (backups.isNotEmpty()) View.VISIBLE else View.GONE
                // The past-imports list is rebuilt from scratch on every state, so a repeated
                // state does not duplicate rows.
                backupsList.removeAllViews()
                backups.forEachIndexed { index, backup ->
                    val date = backup as Date
                    val item = ItemTwoLinesOptionalBinding.inflate(
                        activity.layoutInflater,
                        backupsList,
                        true,
                    )
                    // Titles count down: with 3 past imports, indexes 0, 1 and 2 get the numbers
                    // 3, 2 and 1.
                    item.firstLine.text = activity.getString(R.string.backups__item_title, backups.size - index)
                    item.secondLine.text = DateFormats.dateFormat.format(date)
                    item.root.setOnClickListener(ActionClickListener2(activity, date, 13.toByte()))
                }
                Unit
            }

            5 -> {
                val result = value
                val target = action as String
                val viewModel = obj as ExerciseEditViewModel
                val state = viewModel._state
                // Only a MediaFilePresent result yields a URI; DownloadFailed leaves it null and
                // sets isDefault.
                var imageUri = (result as? MediaFilePresent)?.file?.let { Uri.fromFile(it).toString() }
                val isDefault = result is DownloadFailed
                val current = state.value
                val focusedInputId = current.savedThumbnail
                val sets = current.media.map {
                    if (it.mediaId == target) {
                        MediaItem3(
                            it.mediaId,
                            imageUri,
                            it.isVideo,
                            isDefault,
                            it.uploadFailed
                        )
                    } else {
                        it
                    }
                }
                // savedThumbnail only takes the new URI when target equals localThumbnailUri. For
                // example, with target "a" and localThumbnailUri "b", imageUri falls back to the
                // current savedThumbnail, so only the media list can change.
                if (target != viewModel.localThumbnailUri) {
                    imageUri = focusedInputId
                }
                // The state is reassigned only when the media list or the thumbnail actually
                // differs.
                if (sets != current.media || imageUri != focusedInputId) {
                    state.value =
                        current.copy(media = sets, savedThumbnail = imageUri)
                }
                Unit
            }

            6 -> {
                val interaction = value as Interaction
                val node = obj as RippleNode

                // Press interactions go to handlePressInteraction once the node has a valid size;
                // before that they wait in pendingInteractions.
                if (interaction is PressInteraction) {
                    if (node.hasValidSize) {
                        node.handlePressInteraction(interaction)
                    } else {
                        node.pendingInteractions.add(interaction)
                    }
                } else {
                    val scope = action as CoroutineScope
                    var stateLayer = node.stateLayer
                    // The state layer is created lazily on the first non-press interaction and kept
                    // in node.stateLayer for later calls.
                    if (stateLayer == null) {
                        stateLayer = StateLayer(node.bounded, node.rippleAlpha)
                        // Draw is invalidated when the layer is first created, so the next draw
                        // pass includes it.
                        node.invalidateDraw()
                        node.stateLayer = stateLayer
                    }

                    // Start types are added and end types remove their start; the state layer then
                    // animates its alpha toward the newest interaction (0.08 hover, 0.1 focus,
                    // 0.16 drag).
                    stateLayer.handleInteraction(interaction, scope)
                }
                Unit
            }

            else -> {
                // Any other tag forwards the constraints state to the listener with action as the
                // work spec.
                val event = value as ConstraintsState
                (obj as OnConstraintsStateChangedListener).onConstraintsStateChanged(action as WorkSpec, event)
                Unit
            }
        }
    }
}
