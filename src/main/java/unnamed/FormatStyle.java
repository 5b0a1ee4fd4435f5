package unnamed;

/** How much of a set's values a one-line summary shows: all, the plain values, or those without exponent cells. */
public enum FormatStyle {
    FULL,
    SIMPLE,
    SIMPLE_WITHOUT_EXPONENTS
}
