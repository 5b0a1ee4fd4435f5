/*
 * Closeable adapter that lets an ep6 be used in try-with-resources; close calls its a().
 */
package unnamed;

import java.io.Closeable;

public final class ResourceCloser implements Closeable {

    public final ep6 resource;

    public ResourceCloser(ep6 resource) {
        this.resource = resource;
    }

    @Override
    public final void close() {
        resource.a();
    }
}
