package unnamed;

/**
 * The preference source of the rest-timer field: it belongs to no exercise, so it has no id and the
 * field's preferences resolve to the user's own values or the defaults.
 */
public final class TimerPreferenceProvider implements ExerciseSource {
    @Override
    public String getId() {
        return null;
    }
}
