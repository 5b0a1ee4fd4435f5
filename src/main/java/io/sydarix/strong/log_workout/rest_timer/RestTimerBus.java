/*
 * Process-wide event channel for the rest timer. One lazily created instance wraps a serialized
 * publish subject, so posts made at the same time are delivered one at a time. A subscriber sees
 * only events posted after it subscribed.
 */
package io.sydarix.strong.log_workout.rest_timer;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public class RestTimerBus {

    private static RestTimerBus restTimerBus;
    private SerializedSubject<RestTimerEvent, RestTimerEvent> restTimerSubject = new SerializedSubject<>(PublishSubject.<RestTimerEvent>create());

    private RestTimerBus() {}

    public static RestTimerBus getInstance() {
        if (restTimerBus == null) {
            restTimerBus = new RestTimerBus();
        }
        return restTimerBus;
    }

    public void postRestTimerEvent(RestTimerEvent event) {
        restTimerSubject.onNext(event);
    }

    /**
     * The caller owns the returned subscription and has to unsubscribe it to stop receiving
     * events.
     */
    public Subscription subscribeForRestTimerProgress(Action1<RestTimerEvent> onEventPostedAction) {
        return restTimerSubject.subscribe(onEventPostedAction);
    }
}
