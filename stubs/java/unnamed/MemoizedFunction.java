// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

/** A function that computes each key's value once, under the storage's lock, null values included. */
public final class MemoizedFunction implements Function1 {
    private final LockingStorage storage;
    private final Function1 compute;
    private final HashMap values = new HashMap();

    public MemoizedFunction(LockingStorage storage, Function1 compute) {
        this.storage = storage;
        this.compute = compute;
    }

    @Override
    public Object invoke(Object key) {
        synchronized (storage.lock()) {
            if (values.containsKey(key)) {
                return values.get(key);
            }
            Object value = compute.invoke(key);
            values.put(key, value);
            return value;
        }
    }
}
