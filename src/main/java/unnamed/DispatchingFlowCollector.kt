/*
 * Routes each value a flow emits to one of thirteen branches chosen by the kind byte, casting
 * target to whatever that branch needs. Kinds 0 to 12 have their own branch in emit, and any other
 * kind falls through to publish, which ignores the emitted value. Branches update target's lists,
 * maps, views, sessions or state, or hand the value on through a channel, relay, dialog or
 * coroutine. The suppression lets the file use kotlinx internal declarations such as NULL and
 * AbortFlowException. If kind does not match the real class of target or item, the first cast in
 * that branch throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.recyclerview.widget.DiffUtil
import io.sydarix.strong.R
import io.sydarix.strong.ui.log_workout.LogWorkoutActivity
import io.sydarix.strong.ui.log_workout.warm_up.WarmUpSetsActivityDialog
import io.sydarix.strong.ui.main.measurements.LogMeasurementDialogActivity
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity
import io.sydarix.strong.ui.settings.edit_profile.EditProfileActivity
import java.time.Duration
import java.time.Instant
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Flow collector whose handling of each emitted value is chosen by [kind].
 */
class DispatchingFlowCollector(
    val target: Any?,
    val kind: Byte
) : FlowCollector<Any?> {

    /**
     * Runs a PublishTask on the publisher's dispatcher and waits for it to finish. A
     * CancellationException is rethrown so that cancelling the collecting coroutine still stops
     * it. Any other exception is logged under "publish" and swallowed, so one failed publish does
     * not end the flow.
     */
    suspend fun publish() {
        val publisher = target as SyncPublisher
        try {
            withContext(publisher.dispatcher, PublishTask(publisher, null))
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            publisher.logger.logError("publish", ex)
        }
    }

    /**
     * Picks the branch from kind on every call. Kind never changes after construction, so a given
     * instance always runs the same branch.
     */
    override suspend fun emit(item: Any?) {
        when (kind.toInt()) {
            0 -> {
                val event = item as Interaction
                // The list holds the interactions that are currently active. Interaction types not
                // named below are ignored.
                val list = target as MutableList<Interaction>
                // Start events are added, end events remove the event they close.
                if (event is HoverInteraction.Enter) {
                    list.add(event)
                } else if (event is HoverInteraction.Exit) {
                    // remove drops the first matching element and returns false when there is
                    // none. An Exit whose Enter was never recorded therefore leaves the list
                    // unchanged.
                    list.remove(event.enter)
                } else if (event is FocusInteraction.Focus) {
                    list.add(event)
                } else if (event is FocusInteraction.Unfocus) {
                    list.remove(event.focus)
                } else if (event is PressInteraction.Press) {
                    list.add(event)
                } else if (event is PressInteraction.Release) {
                    list.remove(event.press)
                } else if (event is PressInteraction.Cancel) {
                    // Cancel only ever removes, unlike the other pairs.
                    list.remove(event.press)
                }
            }
            1 -> {
                // Kind 1 never reads item, so every emission shows the same short toast.
                Toast.makeText(target as EditProfileActivity, R.string.all__saved, Toast.LENGTH_SHORT).show()
            }
            2 -> {
                val event = item as TemplatePreviewEvent
                val activity = target as ExpandedTemplateActivity
                when (event) {
                    is StartWorkoutEvent -> {
                        val routineId = event.routineId
                        // The routine id goes into the extra "key_routine_id" for
                        // LogWorkoutActivity to read.
                        val intent = Intent(activity, LogWorkoutActivity::class.java).apply {
                            putExtra(
                                "key_routine_id",
                                routineId
                            )
                        }
                        activity.startActivity(intent)
                        // Finishing right after startActivity removes the preview from the back
                        // stack, so Back from the workout does not return to it.
                        activity.finish()
                    }

                    is SaveAsRoutineEvent -> {
                        val dialog = StreamUtils.createNameDialog(activity, event.name, true)
                        dialog.listener = DialogResultListener(dialog, activity, 3)
                        // The dialog is shown through F0 with this tag. The listener attached just
                        // above receives its result.
                        dialog.F0(activity.K(), "save_as_routine_dialog")
                    }

                    is DeleteRoutineEvent -> {
                        val dialog = ConfirmDialogFragment2.newInstance(
                            activity.getString(R.string.all__delete_routine),
                            activity.getString(R.string.all__delete_routine_message),
                            activity.getString(R.string.all__delete),
                            activity.getString(R.string.all__cancel)
                        )
                        dialog.listener = ConfirmListener(dialog, activity, 1)
                        dialog.F0(
                            activity.K(),
                            "deleteRoutineClicked"
                        )
                    }

                    is RenameRoutineEvent -> {
                        val dialog = NameInputDialog.newInstance(
                            activity.getString(R.string.all__rename_routine_title),
                            "",
                            activity.getString(R.string.all__save_changes),
                            activity.getString(R.string.all__cancel),
                            event.name,
                            true
                        )
                        dialog.listener = DialogResultListener(dialog, activity, 22)
                        dialog.F0(
                            activity.K(),
                            "RenameTemplateDialog"
                        )
                    }

                    is ScheduleWorkoutsEvent -> {
                        val dialog = WorkoutScheduleDialogFragment()
                        val bundle = Bundle()
                        // The template id travels in the fragment arguments bundle rather than a
                        // field, because Android keeps arguments when it recreates the fragment.
                        bundle.putString("KEY_TEMPLATE_ID", event.templateId)
                        dialog.arguments = bundle
                        dialog.show(activity.K(), "ScheduleWorkoutsDialog")
                    }

                    is TemplateTaskEvent -> activity.launch(
                        block = TemplateEditTask(activity, event.template, null, 16)
                    )

                    is CancelPreviewEvent -> {
                        val dialog = DialogFactory.cancelWorkoutPreviewDialog(activity)
                        dialog.listener = ConfirmListener(dialog, activity, 0)
                        dialog.F0(
                            activity.K(),
                            "confirmCancelWorkoutPreview"
                        )
                    }

                    is FinishWithMessageEvent -> {
                        // The toast is shown before finish, which is why it stays visible after
                        // the activity closes.
                        AppUtils.showToast(activity, activity.getString(R.string.all__workout_saved))
                        activity.finish()
                    }

                    is FinishEvent -> activity.finish()
                    is ResultEvent -> activity.handleResult(event.result)
                    is ToggleAction -> event.share(activity, activity, activity.viewModel.repository.primary as LocalStore,
                        (activity.generatedComponent() as ActivityComponentImpl).singletonComponent.accountRemoteSource())
                }
            }
            3 -> {
                // send suspends while the channel buffer is full, so a slow consumer slows down
                // the upstream flow.
                val producer = target as ProducerScope<Any>
                // Null values are sent as the marker object.
                producer.channel.send(item ?: NULL)
            }
            4 -> {
                // Keeps the value and stops the collection.
                (target as jh6).s = item
                // The exception carries this collector as its owner, so the collecting code can
                // tell this abort apart from one thrown by another collector.
                throw AbortFlowException(this)
            }
            5 -> {
                val event = item as List<*>
                val builder = target as hw
                // Adds each record to every time bucket it overlaps.
                for (value in event as Iterable<ye6>) {
                    val period = builder.w as cl3
                    val step = builder.u as Duration
                    // A record that fails the qi6.m check against builder.t is skipped and never
                    // reaches the bucket map.
                    if (!qi6.m(value, builder.t as dy7)) continue
                    // Buckets start on the grid of steps from the period start, at the last grid
                    // point not after the record's start, so all records share the same bucket keys.
                    var bucketStart: Instant = period.a
                    val rawTime = when (value) {
                        is dl3 -> builder.q(value.a())
                        is in3 -> builder.q(value.b())
                        else -> {
                            ug1.d(value, "Unsupported value for aggregation: ")
                            // An unsupported record type ends the whole emit call, so any records
                            // after it in the same list are not bucketed.
                            return
                        }
                    }
                    if (bucketStart < rawTime) {
                        // Integer division rounds down to the last whole step. Example: with
                        // period start 00:00, step 1h and rawTime 01:30, the gap is 5400 s, which
                        // divided by 3600 s gives 1, so bucketStart is 01:00.
                        val stepsBefore = Duration.between(period.a, rawTime).toNanos() / step.toNanos()
                        bucketStart = period.a.plus(step.multipliedBy(stepsBefore))
                    }
                    val rawEnd = when (value) {
                        is dl3 -> maxOf(bucketStart, rawTime)
                        is in3 -> builder.q(value.e())
                        else -> {
                            ug1.d(value, "Unsupported value for aggregation: ")
                            return
                        }
                    }
                    // Example: period 00:00 to 06:00, step 1h, in3 record 01:30 to 03:10 gives
                    // windows 01:00 to 02:00, 02:00 to 03:00 and 03:00 to 04:00; the next start,
                    // 04:00, is past the end and stops the loop.
                    while (bucketStart <= rawEnd && bucketStart < period.b) {
                        // The last window is clipped to the period end, so a step that does not
                        // divide the period evenly leaves a shorter final window.
                        val upperBound = minOf(bucketStart.plus(step), (builder.w as cl3).b)
                        val bucketWindow = cl3(bucketStart, upperBound)
                        if (qi6.m(value, bucketWindow)) {
                            // Groups are keyed by bucket start. The first record in a bucket
                            // creates its group from builder.v applied to the window.
                            // LinkedHashMap keeps buckets in the order they were first created.
                            val group = (builder.x as LinkedHashMap<Any?, Any?>).getOrPut(bucketStart) {
                                ia((builder.v as Function1<Any?, Any?>).invoke(bucketWindow) as ha, bucketStart)
                            } as ia
                            group.b(value)
                        }
                        bucketStart = bucketStart.plus(step)
                    }
                }
            }
            6 -> {
                val event = item as LogMeasurementState
                val activity = target as LogMeasurementDialogActivity
                val cellType = event.cellType
                val provider = event.user
                // The date button and the calendar are both set from the same event date, so they
                // stay in step.
                activity.binding.dateButton.text = DateFormats.dateFormat.format(event.date)
                activity.calendar.time = event.date
                if (provider != null) {
                    activity.binding.unitLabel.text =
                        SharedHelpers.getUnitSymbol(activity.measurementType, activity, provider.settings.preferences)
                }
                if (cellType != null) {
                    activity.textFieldView.setCellType(cellType)
                }
                if (provider != null) {
                    activity.textFieldView.setPreferences(provider.settings.preferences)
                    activity.textFieldView.setPreferenceProvider(provider)
                }
                // The field's text is replaced only while it does not have focus. This keeps state
                // updates from overwriting what the user is typing. It also waits until the cell
                // type and provider have been applied to the field.
                if (!activity.textFieldView.hasFocus() && cellType != null && provider != null) {
                    activity.textFieldView.setText(event.value)
                }
                // Saving is enabled only when the state reports that it is valid.
                activity.binding.save.isEnabled = event.isValid
            }
            7 -> {
                val state = item as Number
                (target as ProgressController).progress.update(state.toFloat())
            }
            8 -> {
                val store = target as VersionedStore
                // The log line and the reset run only when an initial version is actually held.
                // The pending-change reset and the StoreAction(3) submission below run on every
                // emission.
                if (store.initialVersion.value != null) {
                    (store.logger as StoreLogger).log("REMOVING INITIAL VERSION")
                    store.initialVersion.value = null
                }
                store.pendingChanges.reset()
                store.updates.submit(StoreAction(3))
            }
            9 -> {
                val uiState = item as ScreenContent
                val vm = target as ScreenViewModel
                val liveState = vm.state
                // The !! throws NullPointerException if the state has no value yet, so this state
                // must be seeded before the flow emits.
                val currentValue = liveState.value!!
                // copy keeps every other field of the current state. It replaces content with the
                // emitted value and rereads the selection and the enabled flag from the view model
                // on each emission.
                liveState.setValue(
                    (currentValue as ScreenUiState).copy(
                        content = uiState,
                        selection = vm.currentSelection(),
                        isEnabled = vm.preferences.isEnabled()
                    )
                )
            }
            10 -> {
                val uiState = item as WarmUpState
                val sheet = target as WarmUpSetsActivityDialog
                val adapter = sheet.adapter
                val newItems = uiState.sets
                val items = adapter.sets as MutableList<Any?>
                // The old contents are copied before the shared list is cleared, so DiffUtil
                // compares the previous rows with the new ones. Diffing after clearing would
                // compare an empty list.
                val oldItems = ArrayList(items)
                items.clear()
                items.addAll(newItems)
                // Updates are dispatched only after the adapter's list already holds newItems, so
                // the adapter reads the new rows when it handles the change notifications.
                DiffUtil.calculateDiff(ListDiffCallback(oldItems, newItems, 4)).dispatchUpdatesTo(adapter)
                sheet.warmUpConfig = uiState.warmUpConfig
            }
            11 -> {
                val event = item as String?
                val manager = target as SessionController
                if (event != null) {
                    // Locking on the manager makes the null check and the creation one step. Two
                    // concurrent non-null emissions therefore create at most one session.
                    synchronized(manager) {
                        if (manager.session == null) {
                            manager.session = manager.sessionFactory.create(manager.context, manager.settings, manager.listener)
                        }
                        manager.isActive.l(null, true)
                    }
                } else {
                    // A null value closes the manager instead of creating a session.
                    manager.close()
                }
            }
            12 -> {
                // The event is passed on to downstream.deliver unchanged.
                val event = item as RelayEvent
                (target as EventRelay).downstream.deliver(event)
            }
            else -> publish()
        }
    }
}
