/*
 * Collects flow values for a template list fragment, with the kind byte fixed at construction
 * choosing the behaviour. Kind 0 takes each value as a list of items and pushes it through the
 * fragment's adapter. Any other kind takes the value as a UI action and dispatches by its type. It
 * can open a template screen, start logging a workout or share a template in a coroutine. It can
 * also show delete or cancel-workout confirmation dialogs, or show an error message. An action of
 * any other type ends in throwNoWhenBranch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import io.sydarix.strong.R;
import io.sydarix.strong.ui.log_workout.LogWorkoutActivity;
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity;

import java.util.List;

import kotlin.Unit;

import timber.log.Timber;

public final class RoutineEventHandler implements FlowCollector2 {

    /**
     * 0 selects list updates; every other value selects UI action handling.
     */
    public final byte kind;

    public final TemplateListFragment host;

    public RoutineEventHandler(TemplateListFragment fragment, byte kind) {
        this.kind = kind;
        this.host = fragment;
    }

    @Override
    public final Object handle(Object value, SuspendContinuation continuation) {
        byte kind = this.kind;
        TemplateListFragment host = this.host;
        switch (kind) {
            case 0: {
                List<Object> items = (List<Object>) value;
                ItemListAdapter adapter = host.adapter;
                if (adapter == null) {
                    // If throwUninitialized returns, the throw null below still aborts with a
                    // NullPointerException.
                    Objects2.throwUninitialized("adapter");
                    throw null;
                }
                ListUpdateSession session = adapter.submitItems(items);
                // The adapter is read and checked again before the update session is applied to
                // it.
                ItemListAdapter adapter2 = host.adapter;
                if (adapter2 == null) {
                    Objects2.throwUninitialized("adapter");
                    throw null;
                }
                session.apply(adapter2);
                return Unit.INSTANCE;
            }
            default: {
                UiAction action = (UiAction) value;
                boolean isOpenTemplate = action instanceof OpenTemplate;
                if (isOpenTemplate) {
                    BaseActivity activity = host.activity;
                    // With no attached activity the open request is dropped silently.
                    if (activity != null) {
                        String id = ((OpenTemplate) action).templateId;
                        Intent intentx = ExpandedTemplateActivity.createIntent(activity, id);
                        // The template screen's result comes back under request code 3001.
                        activity.startActivityForResult(intentx, 3001);
                    }
                } else if (action instanceof LogWorkout) {
                    int requestCode = LogWorkoutActivity.DEFAULT_REQUEST_CODE;
                    Context requireContext = host.requireContext();
                    String routineId = ((LogWorkout) action).routineId;
                    // A null routine id throws here, before any intent is built.
                    routineId.getClass();
                    Intent intent = new Intent(requireContext, LogWorkoutActivity.class);
                    // The routine id travels to LogWorkoutActivity under the "key_routine_id"
                    // extra.
                    intent.putExtra("key_routine_id", routineId);
                    host.startActivity(intent);
                } else if (action instanceof ShareTemplate) {
                    Timber.a.f("Shows shareSheet to share template.");
                    // Sharing runs in a coroutine launched from the host rather than inside this
                    // collector call.
                    CoroutineLauncher.launch(host, null, null, new ShareTemplateCoroutine(host, action, null, (byte) 11), 3);
                } else if (action instanceof DeleteTemplate) {
                    DeleteTemplate deleteAction = (DeleteTemplate) action;
                    DeleteCallback callback = deleteAction.callback;
                    // Public templates get a choice dialog titled delete routine with edit,
                    // rename, duplicate and cancel texts. Other templates get a plain delete or
                    // cancel confirmation.
                    if (deleteAction.isPublic) {
                        String templateId = deleteAction.id;
                        ChoiceDialogFragment dialog = new ChoiceDialogFragment();
                        String string = host.getString(R.string.all__delete_routine);
                        // Each getClass call null-checks the fetched string and throws if it is
                        // null.
                        string.getClass();
                        String string2 = host.getString(R.string.routine_menu__edit);
                        string2.getClass();
                        String string3 = host.getString(R.string.routine_menu__rename);
                        string3.getClass();
                        String string4 = host.getString(R.string.routine_menu__duplicate);
                        string4.getClass();
                        dialog.setDialogText(string, string2, string3, string4, host.getString(R.string.all__cancel));
                        // The listener holds the delete callback, the host and the template id for
                        // whichever choice is made.
                        dialog.listener = new PublicTemplateDeleteListener(callback, host, templateId);
                        dialog.show(host.getChildFragmentManager(), "delete-public-template");
                    } else {
                        String string5 = host.getString(R.string.all__delete_routine);
                        string5.getClass();
                        String string4 = host.getString(R.string.all__delete_routine_message);
                        string4.getClass();
                        String string3 = host.getString(R.string.all__delete);
                        string3.getClass();
                        String string2 = host.getString(R.string.all__cancel);
                        string2.getClass();
                        ConfirmDialogFragment2 dialog = ConfirmDialogFragment2.newInstance(string5, string4, string3, string2);
                        // The confirm listener receives the delete callback together with the
                        // dialog it belongs to.
                        dialog.listener = new WorkoutRepository(callback, dialog);
                        dialog.show(host.getChildFragmentManager(), "deleteRoutineClicked");
                    }
                } else if (action instanceof CancelWorkout) {
                    HostActivity hostActivity = host.activity;
                    if (hostActivity != null) {
                        TaskRunnable task = ((CancelWorkout) action).task;
                        // This dialog goes on the activity's support fragment manager, not the
                        // fragment's child manager, and is skipped when no activity is attached.
                        ConfirmDialogFragment2 dialog = ViewModelFactory.create(hostActivity);
                        dialog.listener = new TypedHolder2(hostActivity, dialog, task, (byte) 12);
                        dialog.show(hostActivity.getSupportFragmentManager(), "confirmCancelWorkoutMain");
                    }
                } else if (action instanceof ShowErrorAction) {
                    String message = ((ShowErrorAction) action).message;
                    host.showError(message);
                }
                else {
                    // Unknown action types land here; the null return is reached only if
                    // throwNoWhenBranch returns.
                    DispatchFunction2.throwNoWhenBranch();
                    return null;
                }
                // Each handled action, including ignored ones, completes with Unit.
                return Unit.INSTANCE;
            }
        }
    }
}
