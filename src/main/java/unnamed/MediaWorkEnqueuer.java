package unnamed;

import android.content.Context;

import io.sydarix.strong.media.MediaCleanupWorker;
import io.sydarix.strong.media.MediaDownloadWorker;
import io.sydarix.strong.media.VideoProcessingWorker;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Runs one of four actions chosen by kind. The target's type must match its kind, or the cast in
 * execute throws.
 */
public final class MediaWorkEnqueuer implements dy5 {

    public final byte kind;

    public final Object target;

    public MediaWorkEnqueuer(u82 configurationProvider) {
        kind = 0;
        // getClass() rejects a null argument with a NullPointerException right away.
        configurationProvider.getClass();
        target = configurationProvider;
    }

    public MediaWorkEnqueuer(kw8 instance) {
        kind = 1;
        instance.getClass();
        target = instance;
    }

    @Override
    public final Object execute(cy5 context, ey5 continuation) {
        byte kind = this.kind;
        u71 singletons =
                u71.COROUTINE_SUSPENDED;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Object o = ((u82) target).a(continuation);
                // A suspended marker is passed on so the caller resumes later; any other result
                // counts as done.
                return (o == singletons) ? o : Unit.INSTANCE;
            }

            case 1: {
                kw8 workManager = (kw8) target;
                workManager.getClass();
                ww8 videoWorkBuilder = new ti5(VideoProcessingWorker.class, 0);
                xw backoffPolicy = xw.EXPONENTIAL;
                ui5 videoWork = (ui5) ((ti5) videoWorkBuilder.d(backoffPolicy, 30L)).a();
                ae2 policy = ae2.KEEP;
                // Each job is enqueued under a fixed name with the same KEEP policy, so running
                // this again reuses those names.
                workManager.d("video_processing", policy, videoWork);
                bq4.G(workManager);
                Object unusedRequest = na5.b;
                LinkedHashSet downloadTriggers = new LinkedHashSet<>();
                na5 downloadRequest = new na5(null);
                Set downloadTriggerSet = ew0.j1(downloadTriggers);
                Object unusedConstraints = f41.j;
                ua5 downloadNetwork = ua5.UNMETERED;
                // Downloads require an unmetered network and, like video processing, use
                // exponential backoff with 30L.
                f41 downloadConstraints = new f41(downloadRequest, downloadNetwork, false, false, false, false, -1L,
                        -1L, downloadTriggerSet);
                ui5 downloadWork = (ui5) ((ti5) ((ti5) new ti5(MediaDownloadWorker.class, 0)
                        .e(downloadConstraints)).d(backoffPolicy, 30L)).a();
                workManager.d("media_download", policy, downloadWork);
                f41 cleanupConstraints = new f41(new na5(null), ua5.NOT_REQUIRED, false, false, true, false, -1L,
                        -1L, ew0.j1(new LinkedHashSet()));
                // Cleanup sets only the fifth f41 flag, has no backoff and gets 15 minutes through
                // f.
                ui5 cleanupWork = (ui5) ((ti5) ((ti5) new ti5(MediaCleanupWorker.class, 0)
                        .e(cleanupConstraints)).f(15L, TimeUnit.MINUTES)).a();
                workManager.d("media_cleanup", policy, cleanupWork);
                return Unit.INSTANCE;
            }

            case 2: {
                Object o = m88.a0(new y58((byte) 11),
                        (Context) target, continuation);
                return (o == singletons) ? o : Unit.INSTANCE;
            }

            default:
                // The last kind enqueues only when context.c is set; it returns Unit in both
                // cases.
                if (context.c) {
                    ((TaggedHolder) target).enqueuePrWorker();
                }
                return Unit.INSTANCE;
        }
    }

    public MediaWorkEnqueuer(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

}
