// Stand-in for R8-renamed internals of androidx.room 2.7 that merged program code reads (its
// statement column lookup and changed-row count; not served under these names).
package unnamed;

public final class NullableHelper {
    private NullableHelper() {
    }

    /** The index of the result column named name; throws when the statement has none. */
    public static int columnIndex(StatementCursor statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist.");
    }

    /** The number of rows the last statement on connection changed. */
    public static int countChanges(DatabaseConnection connection) {
        StatementCursor statement = connection.prepare("SELECT changes()");
        try {
            statement.step();
            return (int) statement.getLong(0);
        } finally {
            statement.close();
        }
    }
}
