/*
 * Four shared Flags constants covering every pairing of the two constructor arguments: null or
 * LazyState.DEFAULT_STATE, and false or true.
 */
package unnamed;

public abstract class PresetOptions {
    public static final Flags DEFAULT = new Flags(null, false);
    public static final Flags DEFAULT_FORCED = new Flags(null, true);
    public static final Flags PRESET_A = new Flags(LazyState.DEFAULT_STATE, false);
    public static final Flags PRESET_B = new Flags(LazyState.DEFAULT_STATE, true);
}
