/*
 * Holds a transport TimeWindow, a list of items, GlobalMetrics and a name in final fields set once
 * by the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestContext {
    /**
     * Assigned in the static block rather than at declaration, so it is not a compile-time
     * constant and reads are not inlined.
     */
    public static final int VERSION;
    public final com.google.android.datatransport.runtime.firebase.transport.TimeWindow options;
    public final List items;
    public final com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics source;
    public final String name;

    /**
     * The list reference is stored as given, so later changes by the caller show through items.
     */
    public RequestContext(com.google.android.datatransport.runtime.firebase.transport.TimeWindow options, List items, com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics source, String name) {
        this.options = options;
        this.items = items;
        this.source = source;
        this.name = name;
    }

    static {
        VERSION = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

}
