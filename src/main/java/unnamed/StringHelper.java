/*
 * Joins strings in order with no separator, and a null part appends "null". build appends onto the
 * caller's builder, which keeps the added text afterwards.
 */
package unnamed;

/** Joins message parts. */
public final class StringHelper {

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** builder's text followed by the parts. */
    public static String build(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
