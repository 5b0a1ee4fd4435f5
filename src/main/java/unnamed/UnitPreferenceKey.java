package unnamed;

/** The unit preference keys SwitchedFunction kind 19 writes (not the Glance PreferenceKeys stand-in). */
public enum UnitPreferenceKey {
    PRESET,
    CUSTOM_VALUE
}
