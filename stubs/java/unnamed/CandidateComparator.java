// Stand-in for an R8-renamed internal (library not identified) that merged program code reads: a holder's default value.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CandidateComparator {
    private CandidateComparator() {
    }

    /** A fresh boolean cell holding value. */
    public static AtomicBoolean immediateValue(boolean value) {
        return new AtomicBoolean(value);
    }
}
