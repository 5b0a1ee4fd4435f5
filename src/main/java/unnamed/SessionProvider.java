package unnamed;

import android.os.Looper;

/**
 * Hands out an op for a request, on the given looper; dispatcher and listener receive its
 * events.
 */
public interface SessionProvider {
    op t(a12 request, Looper looper, np dispatcher, pd2 listener);
}
