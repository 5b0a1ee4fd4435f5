/*
 * WorkInitializer whose execute does one of four jobs, picked by the kind byte, on the stored
 * target. Kind 0 runs a Dispatcher2 suspend call. Kind 1 enqueues unique WorkManager jobs for
 * video processing, media download and media cleanup. Kind 2 updates every instance of the
 * InstantStateHolder Glance widget for a Context. Any other kind asks a TaggedHolder to enqueue
 * its PR worker when the statistics date changed. The typed constructors fix kinds 0 and 1; the
 * raw constructor takes any target with any kind.
 */
package unnamed;

import android.content.Context;

import io.sydarix.strong.media.MediaCleanupWorker;
import io.sydarix.strong.media.MediaDownloadWorker;
import io.sydarix.strong.media.VideoProcessingWorker;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class MediaWorkEnqueuer implements WorkInitializer {

    public final byte kind;

    public final Object target;

    public MediaWorkEnqueuer(Dispatcher2 configurationProvider) {
        kind = 0;
        configurationProvider.getClass();
        target = configurationProvider;
    }

    public MediaWorkEnqueuer(WorkManager instance) {
        kind = 1;
        instance.getClass();
        target = instance;
    }

    @Override
    public final Object execute(SyncContext context, Continuation<? super Unit> continuation) {
        byte kind = this.kind;
        // A suspend call returns COROUTINE_SUSPENDED when it suspends. That marker is passed
        // straight back so the coroutine can resume later; any other result is replaced with Unit.
        Object singletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object target = this.target;
        switch (kind) {
            case 0: {
                Object o = ((Dispatcher2) target).a(continuation);
                return (o == singletons) ? o : Unit.INSTANCE;
            }

            case 1: {
                WorkManager workManager = (WorkManager) target;
                workManager.getClass();
                OneTimeWorkRequest.Builder videoWorkBuilder = new OneTimeWorkRequest.Builder(VideoProcessingWorker.class);
                BackoffPolicy backoffPolicy = BackoffPolicy.EXPONENTIAL;
                // Video processing has no constraints, only exponential backoff starting at 30
                // seconds.
                OneTimeWorkRequest videoWork = videoWorkBuilder.setBackoffCriteria(backoffPolicy, 30L, TimeUnit.SECONDS).build();
                // KEEP leaves any pending or running job with the same unique name untouched, so
                // repeated calls do not queue duplicates.
                ExistingWorkPolicy policy = ExistingWorkPolicy.KEEP;
                workManager.enqueueUniqueWork("video_processing", policy, videoWork);
                NetworkType downloadNetwork = NetworkType.UNMETERED;
                // Downloads require an unmetered network and, like video processing, use
                // exponential backoff with 30 s.
                Constraints downloadConstraints = new Constraints.Builder().setRequiredNetworkType(downloadNetwork).build();
                OneTimeWorkRequest downloadWork = new OneTimeWorkRequest.Builder(MediaDownloadWorker.class)
                        .setConstraints(downloadConstraints).setBackoffCriteria(backoffPolicy, 30L, TimeUnit.SECONDS).build();
                workManager.enqueueUniqueWork("media_download", policy, downloadWork);
                Constraints cleanupConstraints = new Constraints.Builder().setRequiresBatteryNotLow(true).build();
                // Cleanup needs only a battery that is not low, has no backoff and waits 15
                // minutes.
                OneTimeWorkRequest cleanupWork = new OneTimeWorkRequest.Builder(MediaCleanupWorker.class)
                        .setConstraints(cleanupConstraints).setInitialDelay(15L, TimeUnit.MINUTES).build();
                workManager.enqueueUniqueWork("media_cleanup", policy, cleanupWork);
                return Unit.INSTANCE;
            }

            case 2: {
                Object o = androidx.glance.appwidget.GlanceAppWidgetKt.updateAll(new InstantStateHolder(),
                        (Context) target, continuation);
                return (o == singletons) ? o : Unit.INSTANCE;
            }

            default:
                // Without a changed statistics date nothing is enqueued, but the call still
                // completes with Unit.
                if (context.statisticsDateChanged) {
                    ((TaggedHolder) target).enqueuePrWorker();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor does no null check. A target that does not match the cast for its kind
     * fails with ClassCastException only when execute runs.
     */
    public MediaWorkEnqueuer(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

}
