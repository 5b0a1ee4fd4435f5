package unnamed;

/**
 * A row of the measurements list: the measurement and the text under its name (its latest value).
 */
public final class MeasurementItem {
    public final MeasurementType measurementType;
    public final String note;

    public MeasurementItem(MeasurementType measurementType, String note) {
        this.measurementType = measurementType;
        this.note = note;
    }
}
