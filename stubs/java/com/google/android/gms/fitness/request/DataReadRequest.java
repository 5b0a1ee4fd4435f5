// Stand-in for Google Fit (play-services-fitness; not served here): builders keep what they are given, and every call to the Fit service fails as not connected.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {

    private final List<DataType> dataTypes;
    private final long startTimeMillis;
    private final long endTimeMillis;
    private final int limit;

    private DataReadRequest(Builder builder) {
        dataTypes = builder.dataTypes;
        startTimeMillis = builder.startTimeMillis;
        endTimeMillis = builder.endTimeMillis;
        limit = builder.limit;
    }

    public static final class Builder {

        private final List<DataType> dataTypes = new ArrayList<>();
        private long startTimeMillis;
        private long endTimeMillis;
        private int limit;

        public Builder read(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            startTimeMillis = unit.toMillis(start);
            endTimeMillis = unit.toMillis(end);
            return this;
        }

        /**
         * build checks nothing in this stub, while Google Fit's builder throws an
         * IllegalStateException when nothing was added to read.
         */
        public DataReadRequest build() {
            return new DataReadRequest(this);
        }
    }
}
