package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import io.sydarix.strong.common.enums.SoundEffectEvent;
import io.sydarix.strong.ui.log_workout.AddExerciseActivity;

/**
 * What a screen does with the events of EventBus; kind picks the screen. Kind 0, the exercise
 * picker: an added exercise clicks and a checked one toggles.
 */
public final class EventConsumers implements Consumer<Object> {
    public final Object host;
    public final byte kind;

    public EventConsumers(Object host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        switch (kind) {
            case 0:
                AddExerciseActivity activity = (AddExerciseActivity) host;
                if (event == SoundEffectEvent.EXERCISE_ADDED) {
                    activity.clickSound.play();
                } else if (event == SoundEffectEvent.EXERCISE_CHECKED) {
                    activity.toggleSound.play();
                }
                break;
        }
    }
}
