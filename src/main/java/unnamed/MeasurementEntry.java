/*
 * A list entry that wraps a MetricSample together with its formatted value text. The sample's name
 * goes to NamedItem, and its date and data origin are read into this entry's own fields at
 * construction. Equality, hashing and toString all cover the same four fields: sample, formatted
 * value, date and origin.
 */
package unnamed;

import java.util.Date;

public final class MeasurementEntry extends NamedItem {

    public final Date date;

    public final String dataOrigin;

    public final MetricSample measurement;

    public final String valueFormatted;

    @Override
    public boolean equals(Object o) {
        boolean b = true;
        if (this != o) {
            if (o instanceof MeasurementEntry) {
                MeasurementEntry measurementEntry = (MeasurementEntry) o;
                // Only dataOrigin is compared null-safely. measurement, valueFormatted and date
                // must be non-null, or the comparison throws NullPointerException.
                if (!this.measurement.equals(measurementEntry.measurement) ||
                        !this.valueFormatted.equals(measurementEntry.valueFormatted) ||
                        !this.date.equals(measurementEntry.date) ||
                        !Objects2.nullSafeEquals(this.dataOrigin, measurementEntry.dataOrigin)) {
                    b = false;
                }
            } else {
                b = false;
            }
        }
        return b;
    }

    @Override
    public int hashCode() {
        // Folds the four fields in the order equals checks them, multiplying by 31 between steps;
        // a null dataOrigin contributes 0.
        return (((measurement.hashCode() * 31 + valueFormatted.hashCode()) * 31 +
                date.hashCode()) * 31 + (dataOrigin == null ? 0 : dataOrigin.hashCode()));
    }

    @Override
    public String toString() {
        MetricSample measurement = this.measurement;
        String str = this.valueFormatted;
        Date date = this.date;
        String str2 = this.dataOrigin;
        StringBuilder sb = new StringBuilder();
        // Prints as Entry(...), not MeasurementEntry(...).
        sb.append("Entry(measurement=");
        sb.append(measurement);
        sb.append(", valueFormatted=");
        sb.append(str);
        sb.append(", date=");
        sb.append(date);
        sb.append(", dataOrigin=");
        sb.append(str2);
        sb.append(")");
        return sb.toString();
    }

    public MeasurementEntry(MetricSample metricSample, String str) {
        super(metricSample.name);
        measurement = metricSample;
        valueFormatted = str;
        this.date = metricSample.date;
        this.dataOrigin = metricSample.dataOrigin;
    }
}
