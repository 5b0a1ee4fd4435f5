package unnamed;

/** A unit preset; only CUSTOM is named by its caller (SwitchedFunction kind 19), the others are not known. */
public enum UnitPreset {
    CUSTOM
}
