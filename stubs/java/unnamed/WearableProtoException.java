// Stand-in for R8-renamed internals of play-services-wearable's protobuf copy (its parse exception, not public there): only the shape its callers use.
package unnamed;

import java.io.IOException;

public final class WearableProtoException extends IOException {
    public WearableProtoException(String message) {
        super(message);
    }
}
