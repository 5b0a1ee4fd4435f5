// Stand-in for R8-renamed internals of media3 (not served under this name): only the shape its callers use
// (the random source new session ids are drawn from).
package unnamed;

import java.util.Random;

public final class SessionIdSource {
    public static final Random random = new Random();

    private SessionIdSource() {
    }
}
