package unnamed;

import io.sydarix.strong.ui.main.routines.archived_templates.ArchivedTemplatesActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Action 0 writes a DeferredAction for the workout id to the database. Any other action restores
 * the template. Both then refresh the archived list.
 */
public final class ArchivedTemplatesCallback implements Function1 {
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
                int i = ArchivedTemplatesActivity.INITIAL_SPAN;
                it.getClass();
                Listener2 presenter = this.activity.presenter;
                if (presenter == null) {
                    // Fails when the activity's presenter has not been set yet.
                    KotlinChecks.throwUninitialized("presenter");
                    throw null;
                }
                WorkoutRepository repository = (WorkoutRepository) presenter.repository;
                String id = it.id;
                // A workout with a null id fails here, before anything is written.
                id.getClass();
                ((Database) repository.database).write(new DeferredAction(id, (byte) 17));
                Reference view = (WeakReference) presenter.view;
                if (view == null) {
                    KotlinChecks.throwUninitialized("view");
                    throw null;
                }
                ArchivedTemplatesActivity archivedTemplatesActivity = (ArchivedTemplatesActivity) view.get();
                // The view is held weakly, so it may already be gone; in that case the list
                // refresh is skipped.
                if (archivedTemplatesActivity != null) {
                    archivedTemplatesActivity.updateTemplates(repository.getArchivedTemplates());
                }
                return Unit.INSTANCE;
            }
            default: {
                Workout it = (Workout) p1;
                int i2 = ArchivedTemplatesActivity.INITIAL_SPAN;
                it.getClass();
                Listener2 presenter2 = this.activity.presenter;
                if (presenter2 == null) {
                    KotlinChecks.throwUninitialized("presenter");
                    throw null;
                }
                WorkoutRepository repository2 = (WorkoutRepository) presenter2.repository;
                // Restores by id, then reloads the archived templates, so a restored template
                // drops out of the list.
                repository2.restoreTemplate(it.id);
                Reference view2 = (WeakReference) presenter2.view;
                if (view2 == null) {
                    KotlinChecks.throwUninitialized("view");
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
