// Stand-in for R8-renamed internals of okio that merged program code reads (not served under this name).
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/** A timeout node of the watchdog's heap: its timeout (c), deadline flag (a), wake-up time (g), state (e) and heap slot (f). */
public class gq {
    public static final ReentrantLock j = new ReentrantLock();
    public static final Condition k = j.newCondition();
    public static final long l = TimeUnit.SECONDS.toMillis(60L);
    public static final long m = TimeUnit.MILLISECONDS.toNanos(l);
    public static final z42 h = new z42();
    public static gq i;

    public long c;
    public boolean a;
    public long g;
    public int e;
    public int f;
    public long deadlineNanoTime;

    /** The deadline as a System.nanoTime value. */
    public long c() {
        return deadlineNanoTime;
    }
}
