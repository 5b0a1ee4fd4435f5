package unnamed;

/**
 * A row of the profile tab's list (StatsAdapter): the user header, the widgets header, one
 * dashboard widget card (id is the widget's id) or the closing row. HEADER, BUTTON and FOOTER
 * are the rows that carry no data.
 */
public abstract class AbstractUserBadge {
    public static final AbstractUserBadge HEADER = new Marker("Header");
    public static final AbstractUserBadge BUTTON = new Marker("Button");
    public static final AbstractUserBadge FOOTER = new Marker("Footer");

    public final String id;

    public AbstractUserBadge(String id) {
        this.id = id;
    }

    /** A row without data, known by identity. */
    static final class Marker extends AbstractUserBadge {
        Marker(String id) {
            super(id);
        }

        @Override
        public String toString() {
            return id;
        }
    }
}
