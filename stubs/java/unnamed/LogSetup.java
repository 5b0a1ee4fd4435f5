// Stand-in for R8-renamed internals of a library's logging bridge to java.util.logging that merged program code reads (not served under this name).
package unnamed;

/** Whether the logging setup has run; configure() runs it (nothing to set up for java.util.logging here). */
public final class LogSetup {
    public static boolean initialized;

    private LogSetup() {
    }

    public static void configure() {
    }
}
