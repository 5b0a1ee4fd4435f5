// Stand-in for the Parse Android SDK (com.parse; the parts used are not served here): objects live in memory in this process, and calls that need the Parse server answer CONNECTION_FAILED.
package com.parse.boltsinternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Several failures of one task together. */
public class AggregateException extends Exception {

    private final List<Throwable> innerThrowables;

    public AggregateException(String detailMessage, List<? extends Throwable> innerThrowables) {
        super(detailMessage, innerThrowables != null && innerThrowables.size() > 0 ? innerThrowables.get(0) : null);
        this.innerThrowables = Collections.unmodifiableList(new ArrayList<Throwable>(innerThrowables));
    }

    public List<Throwable> getInnerThrowables() {
        return innerThrowables;
    }
}
