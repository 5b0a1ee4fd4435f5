package unnamed;

import java.util.Date;
import java.util.Objects;

/**
 * One logged body measurement as the screens see it (MeasurementRealm is the stored form). A
 * value object: equal field by field.
 */
public final class MetricSample {
    public final String id;
    // The display name of list entries: the sample's id, which keeps entries apart.
    public final String name;
    public final Date date;
    public final double value;
    public final MeasurementType type;
    public final boolean hidden;
    public final String dataOrigin;
    public final Date created;

    public MetricSample(String id, Date date, double value, MeasurementType type, boolean hidden,
            String dataOrigin, Date created) {
        this.id = id;
        this.name = id;
        this.date = date;
        this.value = value;
        this.type = type;
        this.hidden = hidden;
        this.dataOrigin = dataOrigin;
        this.created = created;
    }

    /**
     * A copy with the given date and value. Each set bit of keepMask keeps the sample's own field
     * instead (bit 0 id, 1 date, 2 value, 3 type, 4 hidden, 5 data origin, 6 created).
     */
    public static MetricSample copyWith(MetricSample sample, Date date, double value, int keepMask) {
        return new MetricSample(
                sample.id,
                (keepMask & 2) != 0 ? sample.date : date,
                (keepMask & 4) != 0 ? sample.value : value,
                sample.type,
                sample.hidden,
                sample.dataOrigin,
                sample.created);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MetricSample)) {
            return false;
        }
        MetricSample other = (MetricSample) o;
        return Objects.equals(id, other.id) && Objects.equals(date, other.date)
                && Double.compare(value, other.value) == 0 && type == other.type
                && hidden == other.hidden && Objects.equals(dataOrigin, other.dataOrigin)
                && Objects.equals(created, other.created);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, date, value, type, hidden, dataOrigin, created);
    }

    @Override
    public String toString() {
        return "MetricSample(id=" + id + ", date=" + date + ", value=" + value + ", type=" + type
                + ", hidden=" + hidden + ", dataOrigin=" + dataOrigin + ", created=" + created + ")";
    }
}
