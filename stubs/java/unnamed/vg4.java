// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Makes functions that compute each key once; a is the name given for debugging. */
public class vg4 {
    public final String a;

    public vg4(final String debugText) {
        this.a = debugText;
    }

    /** A function that calls compute once per key (null results too) and then answers from its cache. */
    public Function1 c(final Function1 compute) {
        final Map<Object, Object> cache = new HashMap<>();
        return key -> {
            synchronized (cache) {
                if (cache.containsKey(key)) {
                    return cache.get(key);
                }
                Object value = compute.invoke(key);
                cache.put(key, value);
                return value;
            }
        };
    }
}
