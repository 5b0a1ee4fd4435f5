/*
 * Holds one shared MiscHelpers instance, created once with kind 9 when the class loads.
 */
package unnamed;

public final class DefaultLogSink {
    public static final MiscHelpers logSink;

    static {
        byte b = 9;
        logSink = new MiscHelpers(b);
    }
}
