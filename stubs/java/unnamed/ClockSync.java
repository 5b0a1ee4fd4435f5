// Stand-in for R8-renamed internals of compose (a frame clock that publishes its time) (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.jvm.functions.Function0;

public class ClockSync {
    public Function0<Object> timeSource;
    public Holder holder;
    public final Object lock = new Object();
    public long lastTime;

    public static class Holder {
        public Object channel;
    }
}
