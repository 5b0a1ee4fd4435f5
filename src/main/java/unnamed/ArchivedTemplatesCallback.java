/*
 * Single-argument callback bound to an ArchivedTemplatesActivity that reaches the repository
 * through the activity's presenter, changes one archived template, then pushes the reloaded
 * archived list back through the presenter's view reference. The presenter and its view reference
 * must already be set, or invoke throws an uninitialized-property exception.
 */
package unnamed;

import io.sydarix.strong.ui.main.routines.archived_templates.ArchivedTemplatesActivity;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 deletes the archived template (an IdWriteBlock of kind 17 on the local store). Any other
 * action restores the template. Both then refresh the archived list.
 */
public final class ArchivedTemplatesCallback implements Function1 {
    /**
     * Fixed at construction, so one instance only ever performs one of the two actions.
     */
    public final byte action;

    public final ArchivedTemplatesActivity activity;

    public ArchivedTemplatesCallback(final ArchivedTemplatesActivity activity, final byte action) {
        super();
        this.action = action;

        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (action) {
            case 0: {
                Workout it = (Workout) p1;
                // getClass() acts as a null check: a null Workout throws NullPointerException
                // before the store is touched.
                it.getClass();
                ArchivedTemplatesPresenter presenter = this.activity.presenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    // The helper has already thrown; throw null only ends the branch for the
                    // compiler's flow analysis.
                    throw null;
                }
                WorkoutRepository repository = (WorkoutRepository) presenter.repository;
                String id = it.id;
                // Null-checks the id before it is wrapped in the write block.
                id.getClass();
                ((LocalStore) repository.primary).write(new IdWriteBlock(id, (byte) 17));
                Reference view = presenter.viewRef;
                // The write has already been applied here, so a missing view reference throws
                // after the template is deleted, not instead of it.
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                ArchivedTemplatesActivity archivedTemplatesActivity = (ArchivedTemplatesActivity) view.get();
                // The referenced activity may already be gone; then the refresh is skipped but the
                // delete stays applied.
                if (archivedTemplatesActivity != null) {
                    archivedTemplatesActivity.updateTemplates(repository.getArchivedTemplates());
                }
                return Unit.INSTANCE;
            }
            default: {
                Workout it = (Workout) p1;
                it.getClass();
                ArchivedTemplatesPresenter presenter2 = this.activity.presenter;
                if (presenter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                WorkoutRepository repository2 = (WorkoutRepository) presenter2.repository;
                // Restores before the view reference is checked, so the restore sticks even if the
                // refresh below throws or is skipped.
                repository2.restoreTemplate(it.id);
                Reference view2 = presenter2.viewRef;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                ArchivedTemplatesActivity archivedTemplatesActivity2 = (ArchivedTemplatesActivity) view2.get();
                if (archivedTemplatesActivity2 != null) {
                    archivedTemplatesActivity2.updateTemplates(repository2.getArchivedTemplates());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
