/*
 * Builds one shared MapEntryLite default from a STRING key type, an INT64 value type and 0L.
 */
package unnamed;

public abstract class StringInt64Constants {
    public static final MapEntryLite DEFAULT_KEY;

    static {
        final StringWireFieldType string = WireFieldType.STRING;
        final WireFieldType int64 = WireFieldType.INT64;
        final Long n = 0L;
        DEFAULT_KEY = new MapEntryLite(string, int64, n);
    }
}
