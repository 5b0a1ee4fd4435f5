// Stand-in for Google Fit (play-services-fitness; not served here): builders keep what they are given, and every call to the Fit service fails as not connected.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataDeleteRequest {

    private final long startTimeMillis;
    private final long endTimeMillis;
    private final List<DataType> dataTypes;
    private final List<Session> sessions;
    private final boolean deleteAllData;
    private final boolean deleteAllSessions;

    private DataDeleteRequest(Builder builder) {
        startTimeMillis = builder.startTimeMillis;
        endTimeMillis = builder.endTimeMillis;
        dataTypes = builder.dataTypes;
        sessions = builder.sessions;
        deleteAllData = builder.deleteAllData;
        deleteAllSessions = builder.deleteAllSessions;
    }

    public static final class Builder {

        private long startTimeMillis;
        private long endTimeMillis;
        private final List<DataType> dataTypes = new ArrayList<>();
        private final List<Session> sessions = new ArrayList<>();
        private boolean deleteAllData;
        private boolean deleteAllSessions;

        public Builder setTimeInterval(long start, long end, TimeUnit unit) {
            startTimeMillis = unit.toMillis(start);
            endTimeMillis = unit.toMillis(end);
            return this;
        }

        public Builder addDataType(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        public Builder addSession(Session session) {
            sessions.add(session);
            return this;
        }

        public Builder deleteAllData() {
            deleteAllData = true;
            return this;
        }

        public Builder deleteAllSessions() {
            deleteAllSessions = true;
            return this;
        }

        /**
         * build checks nothing in this stub, while Google Fit's builder throws an
         * IllegalStateException unless a valid time interval was set.
         */
        public DataDeleteRequest build() {
            return new DataDeleteRequest(this);
        }
    }
}
