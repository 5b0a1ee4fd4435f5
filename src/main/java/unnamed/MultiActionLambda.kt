@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.material.ripple.RippleNode
import com.google.android.material.button.MaterialButton
import io.sydarix.strong.ui.settings.ImportCsvActivity
import java.util.Date
import kotlinx.coroutines.flow.internal.AbortFlowException

class MultiActionLambda(
    @JvmField val obj: Any?,
    @JvmField val action: Any?,
    @JvmField val uri1: Byte
) : uo2 {
    @Suppress("UNCHECKED_CAST")
    override fun b(value: Any?, continuation: b61): Any? {
        val suspended = u71.COROUTINE_SUSPENDED
        return when (uri1.toInt()) {
            0 -> {
                val result = value as ImageResult
                val viewModel = obj as ExerciseDetailViewModel
                val key = action as String
                val state = viewModel.uiState
                val stateValues = state.d() as ExerciseDetailState?
                if (stateValues != null) {
                    val sets = stateValues.images
                    val newSets = sets.map {
                        if (kn3.h(it.id, key)) {
                            when (result) {
                                is ImageFileResult -> ImageItem.copyOf(it, Uri.fromFile(result.file).toString(), false, false, 21)
                                is DefaultImageResult -> ImageItem.copyOf(it, null, true, false, 21)
                                else -> ImageItem.copyOf(it, null, false, false, 21)
                            }
                        } else {
                            it
                        }
                    }
                    // Lists compare element by element, so state is pushed only if some item
                    // differs from its old copy.
                    if (newSets != sets) {
                        state.k(
                            ExerciseDetailState.copyOf(
                                stateValues, null, null, null, false, null, null, null, false, null, null, newSets, 1023
                            )
                        )
                    }
                }
                Unit
            }

            1 -> {
                // A set sign bit marks a frame already owned by this call being resumed; the bit
                // is cleared and the frame reused, otherwise a new frame wraps the caller's
                // continuation.
                val frame: fp2 = if (continuation is fp2 && (continuation.x and Int.MIN_VALUE) != 0) {
                    continuation.x -= Int.MIN_VALUE
                    continuation
                } else {
                    fp2(this, continuation)
                }
                val resumed = frame.v
                when (frame.x) {
                    0 -> {
                        p57.U(resumed)
                        try {
                            // Any failure from downstream, on the first call or on resume, is
                            // recorded in jh6.s before being rethrown.
                            val downstream = obj as uo2
                            frame.x = 1
                            if (downstream.b(value, frame) === suspended) return suspended
                        } catch (throwable: Throwable) {
                            (action as jh6).s = throwable
                            throw throwable
                        }
                    }

                    1 -> {
                        try {
                            p57.U(resumed)
                        } catch (throwable: Throwable) {
                            (action as jh6).s = throwable
                            throw throwable
                        }
                    }

                    else -> {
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
                        p57.U(matched)
                        val predicate = obj as Function2<Any?, Any?, Any?>
                        // The item is kept in the frame so it is still available if the predicate
                        // suspends.
                        frame.y = value
                        frame.w = 1
                        matched = predicate.invoke(value, frame)
                        if (matched === suspended) return suspended
                    }

                    1 -> {
                        item = frame.y
                        p57.U(matched)
                    }

                    else -> {
                        of1.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The first matching item is stored and collection is stopped by throwing
                // AbortFlowException.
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
                val downstream: uo2
                when (frame.w) {
                    0 -> {
                        p57.U(resumed)
                        downstream = obj as uo2
                        val eachAction = action as i65
                        frame.y = value
                        frame.z = downstream
                        frame.A = 0
                        frame.w = 1
                        // eachAction runs and may suspend before the item is passed downstream.
                        if (eachAction.invoke(value, frame) === suspended) return suspended
                    }

                    1 -> {
                        index = frame.A
                        downstream = frame.z
                        item = frame.y
                        p57.U(resumed)
                    }

                    2 -> {
                        p57.U(resumed)
                        return Unit
                    }

                    else -> {
                        of1.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Saved locals are cleared before the second suspension; at label 2 only the
                // result is unwrapped.
                frame.y = null
                frame.z = null
                frame.A = index
                frame.w = 2
                if (downstream.b(item, frame) === suspended) return suspended
                Unit
            }

            4 -> {
                val importCsvState = value as ImportCsvUiState
                val activity = action as ImportCsvActivity
                val importBinding = obj as DialogBinding
                val showProgress: View = importBinding.progress as FrameLayout
                val backupsList: ViewGroup = importBinding.backupsList as LinearLayout
                val buttonShowData: View = importBinding.importButton as MaterialButton
                val errorDetail = importBinding.detailText as TextView

                val isLoading = importCsvState.isLoading
                val importResult = importCsvState.importResult
                val hasData = importCsvState.hasData
                val hasError = importCsvState.hasError
                val backups = importCsvState.backups

                // show progress only while loading
                showProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
                // The import button is enabled only when nothing is loading and no error is shown.
                buttonShowData.isEnabled = !isLoading && !hasError
                (importBinding.selectFileButton as MaterialButton).isEnabled = !isLoading

                // show data section if needed
                errorDetail.visibility = if (hasData) View.VISIBLE else View.GONE
                buttonShowData.visibility = if (hasData) View.VISIBLE else View.GONE

                // update shown details
                if (hasError) {
                    // The error text takes precedence over the import counts when both are
                    // present.
                    errorDetail.text = importCsvState.errorText
                } else if (importResult != null) {
                    val workoutsCount = importResult.workouts.size
                    val setsCount = importResult.sets.size
                    errorDetail.text = activity.getString(2132018530, workoutsCount, setsCount)
                }

                (importBinding.backupsSection as LinearLayout).visibility =
                    if (backups.isNotEmpty()) View.VISIBLE else View.GONE
                // Rows are rebuilt on every state, so old ones are removed first; inflating with
                // attach true adds each row to backupsList.
                backupsList.removeAllViews()
                backups.forEachIndexed { index, backup ->
                    val date = backup as Date
                    // Titles count down by position: with three backups the rows are numbered 3,
                    // 2, 1.
                    val item = SearchItemBinding.inflate(
                        activity.layoutInflater,
                        backupsList,
                        true,
                    )
                    (item.title as TextView).text = activity.getString(2132017730, backups.size - index)
                    (item.subtitle as TextView).text = DateFormats.dateFormat.format(date)
                    (item.root as LinearLayout).setOnClickListener(ActionClickListener2(activity, date, 13.toByte()))
                }
                Unit
            }

            5 -> {
                val result = value as ImageResult
                val target = action as String
                val viewModel = obj as ExerciseEditViewModel
                val state = viewModel.uiState
                var imageUri = (result as? ImageFileResult)?.file?.let { Uri.fromFile(it).toString() }
                val isDefault = result is DefaultImageResult
                val current = state.value as NewExerciseState
                val focusedInputId = current.focusedInputId
                val sets = current.sets.map {
                    if (kn3.h(it.id, target)) {
                        MuscleSelection(
                            it.id,
                            imageUri,
                            it.checked,
                            isDefault,
                            it.enabled
                        )
                    } else {
                        it
                    }
                }
                // For any target other than currentKey the field keeps focusedInputId, so only the
                // current key's image can change it.
                if (target != viewModel.currentKey) {
                    imageUri = focusedInputId
                }
                // State is written only when the list or that field actually changed.
                if (sets != current.sets || !kn3.h(imageUri, focusedInputId)) {
                    state.l(
                        null,
                        NewExerciseState.copyOf(current, null, null, null, null, null, false, false, sets, imageUri, 4095)
                    )
                }
                Unit
            }

            6 -> {
                val interaction = value as dm3
                val node = obj as RippleNode

                // i06 interactions go to B0 once node.N is set; before that they are handed to
                // node.O.
                if (interaction is i06) {
                    if (node.N) {
                        node.B0(interaction)
                    } else {
                        node.O.a(interaction)
                    }
                } else {
                    val scope = action as t71
                    var stateLayer = node.K
                    // The state layer is created lazily on the first non-i06 interaction and kept
                    // in node.K for later calls.
                    if (stateLayer == null) {
                        val bounded = node.H
                        val rippleAlpha = node.J
                        stateLayer = ee()
                        stateLayer.a = bounded
                        stateLayer.b_2 = rippleAlpha
                        stateLayer.c = lf1.a(0f)
                        stateLayer.d_2 = ArrayList<Any?>()
                        nw8.J(node)
                        node.K = stateLayer
                    }

                    val pressedInteractions = stateLayer.d_2 as ArrayList<Any?>
                    // Start types are added and end types remove the interaction held in their a;
                    // any other type returns without touching the state layer.
                    when (interaction) {
                        is za3 -> pressedInteractions.add(interaction)
                        is ab3 -> pressedInteractions.remove(interaction.a)
                        is gq2 -> pressedInteractions.add(interaction)
                        is hq2 -> pressedInteractions.remove(interaction.a)
                        is tw1 -> pressedInteractions.add(interaction)
                        is uw1 -> pressedInteractions.remove(interaction.a)
                        is sw1 -> pressedInteractions.remove(interaction.a)
                        else -> return Unit
                    }
                    val currentInteraction = ew0.I0(pressedInteractions) as dm3?

                    // update animation state based on the new currentInteraction
                    if (!kn3.h(stateLayer.e_2 as dm3?, currentInteraction)) {
                        if (currentInteraction != null) {
                            (stateLayer.b_2 as androidx.compose.material3.a).invoke()
                            // Target alphas: 0.08 for za3, 0.1 for gq2, 0.16 for tw1.
                            val targetAlpha = when (currentInteraction) {
                                is za3 -> 0.08f
                                is gq2 -> 0.1f
                                is tw1 -> 0.16f
                                else -> 0f
                            }
                            val exitTween = when (currentInteraction) {
                                is za3 -> hq6.a
                                is gq2 -> m48(45, kz1.b)
                                is tw1 -> m48(45, kz1.b)
                                else -> hq6.a
                            }
                            i29.b0(scope, null, null, cj7(stateLayer, targetAlpha, exitTween, null), 3)
                        } else {
                            // The exit tween is chosen from the interaction that just ended, read
                            // before e_2 is overwritten.
                            val lastInteraction = stateLayer.e_2 as dm3?
                            val tween = when (lastInteraction) {
                                is za3 -> hq6.a
                                is gq2 -> hq6.a
                                is tw1 -> m48(150, kz1.b)
                                else -> hq6.a
                            }
                            i29.b0(scope, null, null, a25(stateLayer, tween, null, 16.toByte()), 3)
                        }
                        stateLayer.e_2 = currentInteraction
                    }
                }
                Unit
            }

            else -> {
                // Any other tag forwards the event to zh5.a with action as the cx8 argument.
                val event = value as n41
                (obj as zh5).a(action as cx8, event)
                Unit
            }
        }
    }
}
