// Stand-in for R8-renamed internals of Firebase encoders that merged program code reads (not served under this name).
package unnamed;

import java.io.OutputStream;
import java.util.Map;

/** The context an encoder writes to: the stream and the encoders by class. */
public class q66 {
    public final OutputStream a;
    public final Map b;
    public final Map c;

    public q66(final OutputStream stream, final Map objectEncoders, final Map valueEncoders) {
        this.a = stream;
        this.b = objectEncoders;
        this.c = valueEncoders;
    }
}
