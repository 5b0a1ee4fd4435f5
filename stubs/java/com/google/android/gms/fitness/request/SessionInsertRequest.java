// Stand-in for Google Fit (play-services-fitness; not served here): builders keep what they are given, and every call to the Fit service fails as not connected.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.List;

public final class SessionInsertRequest {

    private final Session session;
    private final List<DataSet> dataSets;

    private SessionInsertRequest(Builder builder) {
        session = builder.session;
        dataSets = builder.dataSets;
    }

    public static final class Builder {

        private Session session;
        private final List<DataSet> dataSets = new ArrayList<>();

        public Builder setSession(Session session) {
            this.session = session;
            return this;
        }

        public Builder addDataSet(DataSet dataSet) {
            dataSets.add(dataSet);
            return this;
        }

        public SessionInsertRequest build() {
            return new SessionInsertRequest(this);
        }
    }
}
