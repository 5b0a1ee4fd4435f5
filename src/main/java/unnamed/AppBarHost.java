package unnamed;

/**
 * A screen whose app bar and log-workout sheet the hosted fragments drive: they save and restore
 * the app bar around their own changes and hear of the sheet's state.
 */
public interface AppBarHost {
    void applyAppBarState();

    void restoreAppBarState();

    void onSheetShown();

    void onSheetHidden();

    void onSheetDismissed();

    boolean onNavigationEvent(Exercise exercise);
}
