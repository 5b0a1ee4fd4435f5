package unnamed;

/**
 * Implemented by the activity component; the DailyMacroDialogActivity casts its component to this type.
 */
public interface DailyMacroDialogActivityInjector {
}
