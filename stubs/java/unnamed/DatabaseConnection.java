// Stand-in for R8-renamed internals of androidx.sqlite 2.5 that merged program code reads (its
// SQLiteConnection; the served WorkManager and Room talk to SupportSQLite instead).
package unnamed;

/** An open database connection that compiles SQL into statements. */
public interface DatabaseConnection extends AutoCloseable {
    StatementCursor prepare(String sql);

    @Override
    void close();
}
