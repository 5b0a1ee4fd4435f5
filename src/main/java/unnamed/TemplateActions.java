package unnamed;

/**
 * What a workout's item menu asks of the screen's view model: delete the workout, save it as a
 * routine under a name, and whether a routine may be created now.
 */
public interface TemplateActions {
    void onItemDismissed(Workout workout);

    void onNoteSubmitted(Workout workout, String name);

    boolean isOnline();
}
