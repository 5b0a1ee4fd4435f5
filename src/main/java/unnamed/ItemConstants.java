package unnamed;

/** Fixed list rows shared by the list adapters. */
public final class ItemConstants {
    /** The gap between a list's summary card and its rows. */
    public static final NamedItem SPACER = new NamedItem("spacer") {
    };

    private ItemConstants() {
    }
}
