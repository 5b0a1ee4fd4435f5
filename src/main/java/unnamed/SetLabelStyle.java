package unnamed;

/** How a set summary labels the set: its number and tag together, the tag in colour, or the tag as plain text. */
public enum SetLabelStyle {
    PLAIN_TEXT,
    SET_NUMBER_COMBINED,
    TEXT_WITH_COLORS
}
