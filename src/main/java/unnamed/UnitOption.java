package unnamed;

/** A picked unit option: a custom value, or the name of a UnitPreset constant. */
public final class UnitOption {
    public final boolean isCustom;
    public final Object customValue;
    public final String presetName;

    public UnitOption(boolean isCustom, Object customValue, String presetName) {
        this.isCustom = isCustom;
        this.customValue = customValue;
        this.presetName = presetName;
    }
}
