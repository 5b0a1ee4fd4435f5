// Stand-in for R8-renamed internals of androidx.room 2.7 (its SupportSQLiteConnection; the served Room
// has none): a DatabaseConnection over a SupportSQLiteDatabase.
package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SupportConnection implements DatabaseConnection {
    public final SupportSQLiteDatabase db;

    public SupportConnection(SupportSQLiteDatabase db) {
        this.db = db;
    }

    /** The statement runs as a query on its first step, with the arguments bound so far. */
    @Override
    public StatementCursor prepare(String sql) {
        return new StatementCursor() {
            final List<Object> args = new ArrayList<>();
            Cursor cursor;

            @Override public void bindString(int index, String value) {
                while (args.size() < index) args.add(null);
                args.set(index - 1, value);
            }

            @Override public boolean step() {
                // Each statement runs through db.query on its first step, whatever its SQL, and
                // later steps reuse that cursor; the column getters throw NullPointerException
                // until step has run once.
                if (cursor == null) cursor = db.query(sql, args.toArray());
                return cursor.moveToNext();
            }

            @Override public boolean isNull(int column) { return cursor.isNull(column); }
            @Override public long getLong(int column) { return cursor.getLong(column); }
            @Override public String getString(int column) { return cursor.getString(column); }
            @Override public byte[] getBlob(int column) { return cursor.getBlob(column); }
            @Override public int getColumnCount() { return cursor.getColumnCount(); }
            @Override public String getColumnName(int column) { return cursor.getColumnName(column); }

            @Override public void close() {
                if (cursor != null) cursor.close();
            }
        };
    }

    @Override
    public void close() {
        try {
            db.close();
        } catch (java.io.IOException e) {
            // SupportSQLiteDatabase is Closeable, so close declares IOException; here it is
            // rethrown as UncheckedIOException.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
