// Stand-in for Google Fit (play-services-fitness; not served here): builders keep what they are given, and every call to the Fit service fails as not connected.
package com.google.android.gms.fitness.data;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** One reading of a data source: a value per field of its type, at a time or over an interval. */
public final class DataPoint {

    private final DataSource dataSource;
    private final Value[] values;
    private long timestampNanos;
    private long startTimeNanos;
    private long endTimeNanos;

    DataPoint(DataSource dataSource) {
        this.dataSource = dataSource;
        List<Field> fields = dataSource.getDataType().getFields();
        values = new Value[fields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = new Value(fields.get(i).getFormat());
        }
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(new DataPoint(dataSource));
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public DataSource getOriginalDataSource() {
        return dataSource;
    }

    public Value getValue(Field field) {
        int index = dataSource.getDataType().getFields().indexOf(field);
        if (index < 0) {
            throw new IllegalArgumentException(field.getName() + " is not a field of " + getDataType().getName());
        }
        return values[index];
    }

    public DataPoint setTimestamp(long timestamp, TimeUnit unit) {
        timestampNanos = unit.toNanos(timestamp);
        return this;
    }

    public DataPoint setTimeInterval(long startTime, long endTime, TimeUnit unit) {
        startTimeNanos = unit.toNanos(startTime);
        endTimeNanos = unit.toNanos(endTime);
        return this;
    }

    /** Sets the float fields of the type, in their order. */
    public DataPoint setFloatValues(float... floats) {
        if (floats.length != values.length) {
            throw new IllegalArgumentException("Attempting to insert " + floats.length + " values, but needed " + values.length);
        }
        for (int i = 0; i < floats.length; i++) {
            // Value.setFloat in this stub does not check the field's format, so a field of another
            // format takes the number too, while Google Fit throws an IllegalStateException when a
            // float is set on a field that is not in float format.
            values[i].setFloat(floats[i]);
        }
        return this;
    }

    public long getTimestamp(TimeUnit unit) {
        return unit.convert(timestampNanos, TimeUnit.NANOSECONDS);
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startTimeNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endTimeNanos, TimeUnit.NANOSECONDS);
    }

    public static final class Builder {

        private final DataPoint dataPoint;

        private Builder(DataPoint dataPoint) {
            this.dataPoint = dataPoint;
        }

        public Builder setTimestamp(long timestamp, TimeUnit unit) {
            dataPoint.setTimestamp(timestamp, unit);
            return this;
        }

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit unit) {
            dataPoint.setTimeInterval(startTime, endTime, unit);
            return this;
        }

        public Builder setFloatValues(float... values) {
            dataPoint.setFloatValues(values);
            return this;
        }

        public Builder setField(Field field, int value) {
            dataPoint.getValue(field).setInt(value);
            return this;
        }

        public Builder setField(Field field, Map<String, Float> map) {
            dataPoint.getValue(field).setMap(map);
            return this;
        }

        public Builder setActivityField(Field field, String activity) {
            dataPoint.getValue(field).setActivity(activity);
            return this;
        }

        /**
         * Each call returns the same data point in this stub, while Google Fit's builder throws an
         * IllegalStateException when build is called a second time.
         */
        public DataPoint build() {
            return dataPoint;
        }
    }
}
