// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** The time zone dates are read in. */
public final class TimeZones {
    public static final java.util.TimeZone DEFAULT = java.util.TimeZone.getTimeZone("UTC");

    private TimeZones() {
    }
}
