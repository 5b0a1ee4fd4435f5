// Stand-in for R8-renamed internals of a library's logging bridge to java.util.logging that merged program code reads (not served under this name).
package unnamed;

import java.util.logging.Level;

/** The bridge's levels and the java.util.logging level each writes at. */
public enum LogLevel {
    TRACE(Level.FINEST),
    DEBUG(Level.FINE),
    INFO(Level.INFO),
    WARNING(Level.WARNING),
    ERROR(Level.SEVERE);

    public final Level level;

    LogLevel(Level level) {
        this.level = level;
    }
}
