/*
 * Holds the shared UNKNOWN status, labelled "unknown", with stopsEarly false.
 */
package unnamed;

public final class UnknownStatus extends ActivityDialog {
    public static final UnknownStatus UNKNOWN = new UnknownStatus("unknown", false);

    public UnknownStatus(final String readable, final boolean stopsEarly) {
        super(readable, stopsEarly);
    }
}
