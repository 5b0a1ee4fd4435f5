package unnamed;

/** Display form of a tag's name (UiActionDispatcher 2's body-part row). */
public final class NameFormatter {
    private NameFormatter() {
    }

    public static String formatName(String name) {
        // Nothing shows what formatting the other version applied: the name is shown as given.
        return name;
    }
}
