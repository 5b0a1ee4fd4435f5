package unnamed;

/**
 * The settings screen's unit-preset holder (SwitchedFunction kind 19): the user whose preferences
 * a picked UnitOption changes, and userState, which gets the changed preferences.
 */
public final class SettingsController {
    public SettingsUser user;
    public final ValueStore userState = new ValueStore();
}
