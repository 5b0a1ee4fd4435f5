/*
 * Signal, source and exercise set are fixed when an event is built. The two second counts stay
 * mutable and only createUpdateEvent fills them, so every other event carries zero in both. The
 * factories pin each signal to a source: toggle and delete come from the button, update from the
 * service.
 */
package io.sydarix.strong.log_workout.rest_timer;

import io.sydarix.strong.data.models.realm.ExerciseSet;

/**
 * A rest timer signal posted on RestTimerBus. UPDATE events carry the seconds spent out of the
 * seconds the timer started with.
 */
public class RestTimerEvent {

    public enum Signal {
        START,
        STOP,
        TOGGLE,
        UPDATE,
        EXERCISE_SET_DELETED
    }

    public enum Source {
        CHECKBOX,
        BUTTON,
        SERVICE
    }

    public final Signal signal;
    public final Source source;
    public final ExerciseSet exerciseSet;
    /**
     * Zero unless set by createUpdateEvent. With secondsStart a subscriber can work out what is
     * left: 30 spent of 90 leaves 60.
     */
    public int secondsSpent;
    public int secondsStart;

    public RestTimerEvent(Signal signal, Source source, ExerciseSet exerciseSet) {
        this.signal = signal;
        this.source = source;
        this.exerciseSet = exerciseSet;
    }

    /**
     * A toggle names no exercise set, so its exerciseSet is null.
     */
    public static RestTimerEvent createToggleEvent() {
        return new RestTimerEvent(Signal.TOGGLE, Source.BUTTON, null);
    }

    public static RestTimerEvent createExerciseSetDeletedEvent(ExerciseSet exerciseSet) {
        return new RestTimerEvent(Signal.EXERCISE_SET_DELETED, Source.BUTTON, exerciseSet);
    }

    public static RestTimerEvent createUpdateEvent(ExerciseSet exerciseSet, int secondsSpent, int secondsStart) {
        RestTimerEvent event = new RestTimerEvent(Signal.UPDATE, Source.SERVICE, exerciseSet);
        event.secondsSpent = secondsSpent;
        event.secondsStart = secondsStart;
        return event;
    }
}
