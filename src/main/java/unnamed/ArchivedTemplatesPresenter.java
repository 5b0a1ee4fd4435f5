package unnamed;

import java.lang.ref.WeakReference;

/**
 * The archived-templates screen's presenter: the repository the templates come from, and the
 * screen, held weakly so the presenter doesn't keep it alive.
 */
public final class ArchivedTemplatesPresenter {
    public final Object repository;
    public WeakReference viewRef;

    public ArchivedTemplatesPresenter(WorkoutRepository repository) {
        this.repository = repository;
    }
}
