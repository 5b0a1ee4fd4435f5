// Stand-in for R8-renamed internals of androidx.sqlite 2.5 that merged program code reads (its
// SQLiteStatement; the served WorkManager and Room talk to SupportSQLite instead).
package unnamed;

/** A compiled statement: bind arguments (1-based), then step through the result rows. */
public interface StatementCursor extends AutoCloseable {
    void bindString(int index, String value);

    /** Moves to the next row; false when there is none left. */
    boolean step();

    boolean isNull(int column);

    long getLong(int column);

    String getString(int column);

    byte[] getBlob(int column);

    int getColumnCount();

    String getColumnName(int column);

    @Override
    void close();
}
