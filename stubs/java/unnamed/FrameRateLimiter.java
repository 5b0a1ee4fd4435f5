// Stand-in for R8-renamed internals of compose runtime that merged program code reads (not served under this name).
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/** Paces frames: clock gives the time in nanoseconds, lastTimeNanos the last frame. */
public class FrameRateLimiter {
    public final Object lock = new Object();
    public Function0 clock;
    public long lastTimeNanos;
    public long framesPerSecond = 60L;
    public CoroutineScope scope;
}
