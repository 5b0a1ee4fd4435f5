/*
 * Holds mutable CSV format settings and builds a CsvFormat from them. The Supplier get constructs
 * a new CsvFormat on each call, while validate constructs one only for its checks. Instances start
 * from createDefault or as a copy of an existing CsvFormat via fromFormat. The delimiter, escape
 * and quote setters reject line breaks before storing.
 */
package unnamed;

import java.util.function.Supplier;

public final class CsvFormatBuilder implements Supplier {

    public String[] header;
    public boolean parseHeaders;
    public int headerRowIndex;
    public boolean ignoreHeaderCase;
    public boolean allowMissingColumns;
    public int maxRows;
    public boolean ignoreEmptyLines;
    public boolean commentsEnabled;

    public String delimiter;
    public boolean trailingDelimiter;
    public Character escapeCharacter;
    public String recordSeparator;
    public boolean trimSpaces;

    public Character quoteCharacter;
    public boolean trimValues;

    public String quotedNullString;

    public String nullString;

    /**
     * Sets a comma delimiter, double-quote quoting, a CRLF record separator, case-insensitive
     * headers and headerRowIndex 1. Other fields keep Java defaults: false, 0 or null.
     */
    public static CsvFormatBuilder createDefault() {
        CsvFormatBuilder builder = new CsvFormatBuilder();
        builder.setDelimiter(",");
        builder.setQuote('"');
        builder.recordSeparator = "\r\n";
        builder.ignoreHeaderCase = true;
        builder.headerRowIndex = 1;

        return builder;
    }

    /**
     * Assigns each of the 17 fields straight from format, so no setter checks run and the header
     * array reference is shared.
     */
    public static CsvFormatBuilder fromFormat(CsvFormat format) {
        CsvFormatBuilder builder = new CsvFormatBuilder();
        builder.quoteCharacter = format.quoteCharacter;
        builder.allowMissingColumns = format.allowMissingColumns;
        builder.quotedNullString = format.quotedNullString;
        builder.delimiter = format.delimiter;
        builder.escapeCharacter = format.escapeCharacter;
        builder.recordSeparator = format.recordSeparator;
        builder.header = format.header;
        builder.headerRowIndex = format.headerRowIndex;
        builder.nullString = format.nullString;
        builder.ignoreEmptyLines = format.ignoreEmptyLines;
        builder.parseHeaders = format.parseHeaders;
        builder.ignoreHeaderCase = format.ignoreHeaderCase;
        builder.maxRows = format.maxRows;
        builder.trimValues = format.trimValues;
        builder.trailingDelimiter = format.trailingDelimiter;
        builder.commentsEnabled = format.commentsEnabled;
        builder.trimSpaces = format.trimSpaces;

        return builder;
    }

    @Override
    public final Object get() {
        return new CsvFormat(this);
    }

    // Building the format runs its validation; the result is discarded.
    public final void validate() {
        new CsvFormat(this);
    }

    public final void setDelimiterChar(char value) {
        this.setDelimiter(String.valueOf(value));
    }

    /**
     * Line breaks are checked before emptiness, so "\r" reports the line-break message. On either
     * failure the delimiter keeps its previous value.
     */
    public final void setDelimiter(String value) {
        if (!CsvFormat.containsChar(value, '\r') && !CsvFormat.containsChar(value, '\n')) {
            if (!value.isEmpty()) {
                this.delimiter = value;
            } else {
                Assertions.throwIllegalArgument("The delimiter cannot be empty");
            }
        } else {
            Assertions.throwIllegalArgument("The delimiter cannot be a line break");
        }
    }

    public final void setEscape(Character value) {
        // null is accepted and clears the field; only '\n' and '\r' are refused.
        if (value == null || value != '\n' && value != '\r') {
            this.escapeCharacter = value;
        } else {
            Assertions.throwIllegalArgument("The escape character cannot be a line break");
        }

    }

    public final void setNullString(String value) {
        this.nullString = value;
        // Built from quoteCharacter at call time: quote '"' and value NA give NA wrapped in double
        // quotes. A later setQuote leaves it unchanged.
        this.quotedNullString = this.quoteCharacter + this.nullString + this.quoteCharacter;
    }

    public final void setQuote(Character value) {
        if (value == null || value != '\n' && value != '\r') {
            this.quoteCharacter = value;
        } else {
            Assertions.throwIllegalArgument("The quoteCharacter cannot be a line break");
        }

    }
}
