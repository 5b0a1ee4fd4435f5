package unnamed;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Collections;

import javax.inject.Provider;

/**
 * The assisted factory that the component's worker providers hand out, one kind per worker (the
 * kinds AppWorkerFactory switches on: 0 health sync, 1 media cleanup, 2 download, 3 upload, 4 PR,
 * 5 scheduled workout, 6 sync, 7 token refresh, 8 video processing). parent is the component whose
 * module supplies the workers' dependencies.
 */
public final class WorkerCreator implements WorkerAssistedFactory<ListenableWorker> {
    public final SingletonComponentImpl parent;
    public final int kind;

    public WorkerCreator(SingletonComponentImpl parent, int kind) {
        this.parent = parent;
        this.kind = kind;
    }

    /** The binding SwitchingProvider hands out for a worker (binding ids 0, 6, 11, 12, 14, 15, 17, 19, 20). */
    public WorkerCreator(SwitchingProvider provider, byte kind) {
        this((SingletonComponentImpl) provider.component.appComponent, kind);
    }

    /** Builds the worker of this kind through AppWorkerFactory, which holds the recipes. */
    @Override
    public final ListenableWorker create(Context context, WorkerParameters workerParameters) {
        Provider<WorkerCreator> self = () -> this;
        return new AppWorkerFactory(Collections.singletonMap("", self)).createWorker(context, "", workerParameters);
    }
}
