// Stand-in for R8-renamed internals of Compose UI that merged program code reads (not served under this name).
package unnamed;

import java.util.List;

/** One pointer of an incoming pointer event (packed ids, times and positions). */
public final class ItemData {
    public long a;      // pointer id
    public long b;      // uptime millis
    public long c;      // position on screen
    public long d;      // position
    public boolean e;   // down
    public float f;     // pressure
    public int g;       // pointer type
    public boolean i;   // issues enter/exit
    public List j;      // historical
    public long k;      // scroll delta
    public long l;      // original event position
    public int m;       // button state
}
