// Stand-in for R8-renamed internals of play-billing's protobuf copy (its parse exception, not public there): only the shape its callers use.
package unnamed;

import java.io.IOException;

public final class BillingProtoException extends IOException {
    public BillingProtoException(String message) {
        super(message);
    }
}
