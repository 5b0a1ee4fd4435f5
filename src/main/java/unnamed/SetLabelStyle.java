package unnamed;

/** How a set summary labels the set: its number and tag together, the tag in colour, the tag as plain text, or not at all. */
public enum SetLabelStyle {
    PLAIN_TEXT,
    SET_NUMBER_COMBINED,
    TEXT_WITH_COLORS,
    NONE
}
