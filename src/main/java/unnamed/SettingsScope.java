package unnamed;

/** The scope a unit preference is stored under (SwitchedFunction kind 19); its caller shows no members. */
public interface SettingsScope {
}
