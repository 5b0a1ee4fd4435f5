/*
 * Opens a named resource as an InputStream through this class's loader, or through the system
 * loader when there is none, and returns null when the resource isn't found; the caller owns and
 * closes the stream.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class ResourceLoader {
    public static InputStream openResource(final String s) {
        try {
            final ClassLoader classLoader = ResourceLoader.class.getClassLoader();
            InputStream systemResourceAsStream;
            if (classLoader == null) {
                systemResourceAsStream = ClassLoader.getSystemResourceAsStream(s);
            }
            else {
                final URL resource = classLoader.getResource(s);
                if (resource == null) {
                    return null;
                }
                final URLConnection openConnection = resource.openConnection();
                // Caches are turned off so this connection doesn't reuse a cached one.
                openConnection.setUseCaches(false);
                systemResourceAsStream = openConnection.getInputStream();
            }
            return systemResourceAsStream;
        }
        catch (final Throwable t) {
            // Any failure, including a checked IOException, leaves as the same throwable without
            // being wrapped.
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
