// Stand-in for com.google.android.gms.common.internal.a (R8-renamed BaseGmsClient of the Play services
// build; not served under this name). There is no Play services process here: a client never connects.
package com.google.android.gms.common.internal;

import android.os.IInterface;

import java.util.Set;

public abstract class a {
    /** The scopes the service is requested with. */
    public Set<Object> O;
    /** The bound service, once connected. */
    public IInterface service;
    /** Where a failed service binding is reported. */
    public unnamed.ConnectionReporter G;

    /** The connected service; throws while not connected. */
    public Object r() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }

    /** Requests the remote service for the given scopes; nothing answers here. */
    public void m(Object accountAccessor, Set<?> scopes) {
    }
}
