// Stand-in for Google Fit (play-services-fitness; not served here): builders keep what they are given, and every call to the Fit service fails as not connected.
package com.google.android.gms.fitness.request;

import java.util.concurrent.TimeUnit;

public final class SessionReadRequest {

    private final long startTimeMillis;
    private final long endTimeMillis;
    private final String sessionId;

    private SessionReadRequest(Builder builder) {
        startTimeMillis = builder.startTimeMillis;
        endTimeMillis = builder.endTimeMillis;
        sessionId = builder.sessionId;
    }

    public static final class Builder {

        private long startTimeMillis;
        private long endTimeMillis;
        private String sessionId;

        public Builder setTimeInterval(long start, long end, TimeUnit unit) {
            startTimeMillis = unit.toMillis(start);
            endTimeMillis = unit.toMillis(end);
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public SessionReadRequest build() {
            return new SessionReadRequest(this);
        }
    }
}
