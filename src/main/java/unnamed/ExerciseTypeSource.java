package unnamed;

/**
 * What the plates list tells when a plate row's button is pressed.
 */
public interface ExerciseTypeSource {
    void onTypeClicked(TypeRow row);
}
