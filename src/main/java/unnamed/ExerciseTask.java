/*
 * Runs one of two background jobs over the exercise repository, chosen by the kind byte. Kind 0
 * finds the first image of each visible exercise and queues a low-priority prefetch for every URL
 * not already cached. Any other kind queries exercises flagged as skeletons and, if there are any,
 * logs their IDs and records an event. Both branches finish by returning Unit.INSTANCE.
 */
package unnamed;

import android.os.Handler;

import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.exercises.Media;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.Unit;

import timber.log.Timber;

public final class ExerciseTask implements Task {
  public final byte kind;
  public final ExerciseMeasurementRepository repository;

  public ExerciseTask(ExerciseMeasurementRepository repository, byte kind) {
    this.kind = kind;
    this.repository = repository;
  }

  @Override
  public final Object run(Scope scope, ey5 continuation) {
    byte kind = this.kind;
    final ExerciseMeasurementRepository repository = this.repository;
    // Only 0 selects image prefetching; every other value, not just 1, falls through to the
    // skeleton report.
    switch (kind) {
      case 0:
        ArrayList arrayList = new ArrayList();
        for (Object obj : ExerciseMeasurementRepository.queryVisibleExercises(repository.realm)) {
          Iterator it2 = ((ExerciseRealm) obj).getMedia().iterator();
          // Stops at the first image in the media list. obj is reset to null when there is none,
          // so an exercise with no image, or an image without a URL, adds nothing.
          while (true) {
            if (!it2.hasNext()) {
              obj = null;
              break;
            }
            obj = it2.next();
            if (((Media) obj).isImage()) {
              break;
            }
          }
          Media media = (Media) obj;
          String url = media != null ? media.getUrl() : null;
          if (url != null) {
            arrayList.add(url);
          }
        }
        Iterator it3 = arrayList.iterator();
        while (it3.hasNext()) {
          // Prefetch each image into the cache at low priority
          LoadRequest request = ImageLoader.get().load((String) it3.next());
          ImageLoader loader = request.loader;
          long started = System.nanoTime();
          // A deferred request cannot be fetched, so this ends the whole loop rather than skipping
          // one URL.
          if (request.deferred) {
            MultiTypeDispatcher.throwIllegalState("Fit cannot be used with fetch.");
            return null;
          }
          RequestData data = request.data;
          if (data.source == null) {
            continue;
          }
          int priority = data.priority;
          if (priority == 0) {
            if (priority != 0) {
              MultiTypeDispatcher.throwIllegalState("Priority already set.");
              return null;
            }
            // Only an unset priority of 0 is replaced, with 1.
            data.priority = 1;
          }
          RequestData created = request.createRequest(started);
          // The key comes from the created request, so a URL whose result is already in the loader
          // cache is skipped without dispatching anything.
          String key = RequestKeys.create(created, new StringBuilder());
          if (loader.getCached(key) != null) {
            continue;
          }
          PrefetchAction action = new PrefetchAction(loader, created, request.memoryPolicy, key);
          Handler handler = loader.dispatcher.handler;
          // Message code 1 carries the action to the dispatcher's handler; the loop goes on
          // without waiting for the fetch.
          handler.sendMessage(handler.obtainMessage(1, action));
        }
        return Unit.INSTANCE;
      default:
        final LocalStore realm = repository.realm;
        Object[] objArr = {true};
        RealmIterable all =
            realm.query(dj6.a.b(ExerciseRealm.class), "isSkeleton == $0", Arrays.copyOf(objArr, 1)).findAll();
        ArrayList arrayList2 = new ArrayList(fw0.j0(all, 10));
        for (ExerciseRealm exerciseRealm : (Iterable<ExerciseRealm>) (ResultList) all) {
          arrayList2.add(new ExerciseId(exerciseRealm.getId()));
        }
        // An empty result becomes null, so the log line and the event are emitted only when at
        // least one skeleton exists.
        if (arrayList2.isEmpty()) {
          arrayList2 = null;
        }
        if (arrayList2 != null) {
          // Logs the joined IDs, then passes the missing_exercises label at INFO level to the hub
          // from io.sentry.x4.d().
          Timber.a.f("Missing exercises: %s", CollectionUtils.joinToString(arrayList2, null, null, null, new ListFormatter((byte) 17), 31));
          io.sentry.m1 hub = io.sentry.x4.d();
          hub.A("missing_exercises", io.sentry.w5.INFO);
        }
        return Unit.INSTANCE;
    }
  }
}
