package unnamed;

import io.reactivex.rxjava3.subjects.ReplaySubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.concurrent.TimeUnit;

/**
 * The app-wide event bus (sound effects, keyboard requests...): screens post to it and subscribe
 * to events while they are shown. An event posted within the last second is replayed to a new
 * subscriber, so a screen that resumes right after another posted still hears it.
 */
public final class EventBus {
    public static EventBus instance;
    public final Subject events;

    public EventBus() {
        events = ReplaySubject.createWithTime(1, TimeUnit.SECONDS, SchedulerProvider.scheduler).toSerialized();
    }

    /** Created on first use; like the rest of the UI, call it on the main thread. */
    public static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public void post(Object event) {
        events.onNext(event);
    }
}
