package unnamed;

import java.text.DateFormat;

/** The date formats of the default locale, short (12/31/24) and long (December 31, 2024). */
public final class DateUtility {
    public static final DateFormat SHORT_FORMAT = DateFormat.getDateInstance(DateFormat.SHORT);
    public static final DateFormat LONG_FORMAT = DateFormat.getDateInstance(DateFormat.LONG);
}
