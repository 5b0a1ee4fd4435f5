// Stand-in for Google Fit (play-services-fitness; not served here): builders keep what they are given, and every call to the Fit service fails as not connected.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.List;

public class SessionReadResult implements Result {

    private final List<Session> sessions;
    private final Status status;

    /** A read that found no sessions. */
    public SessionReadResult(Status status) {
        this.sessions = new ArrayList<>();
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public List<Session> getSessions() {
        return sessions;
    }
}
