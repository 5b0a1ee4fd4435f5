// Stand-in for R8-renamed internals of Firebase encoders that merged program code reads (not served under this name).
package unnamed;

import java.io.IOException;

/** Writes a value to a context. */
public interface y32 {
    void a(Object value, Object context) throws IOException;
}
