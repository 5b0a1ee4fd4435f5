package unnamed;

/**
 * A row of the measurements list, named by its measurement: the measurement and the text under its
 * name (its latest value).
 */
public final class MeasurementItem extends NamedBase {
    public final MeasurementType measurementType;
    public final String note;

    public MeasurementItem(MeasurementType measurementType, String note) {
        super(measurementType.name());
        this.measurementType = measurementType;
        this.note = note;
    }
}
