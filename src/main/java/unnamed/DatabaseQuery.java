/*
 * Runs one of two database jobs, chosen by mode, each inside its own SQLite transaction that is
 * marked successful only if the body finishes without throwing. Mode 0 reads the dropped-event
 * counts through a QueryCallback that fills counts and builder, and returns the resulting
 * RequestContext. Any other mode counts the events older than the configured clean-up age for each
 * transport, records them as dropped for being too old, deletes them and returns the number
 * deleted.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.HashMap;

public final class DatabaseQuery implements ResultSupplier {
    public final byte mode;
    public final DatabaseHelper store;

    public DatabaseQuery(DatabaseHelper dbHelper, byte mode) {
        this.mode = mode;
        this.store = dbHelper;
    }

    @Override
    public final Object call() {
        DatabaseHelper dbHelper = this.store;
        switch(this.mode) {
            case 0: {
                dbHelper.getClass();

                int version = RequestContext.VERSION;
                WorkoutCsvImporter builder = new WorkoutCsvImporter((byte) 13);
                builder.first = null;
                builder.second = new ArrayList();
                builder.third = null;
                builder.fourth = "";
                HashMap counts = new HashMap();
                SQLiteDatabase database = dbHelper.getDatabase();
                database.beginTransaction();
                try {
                    RequestContext result = (RequestContext)DatabaseHelper.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new QueryCallback(dbHelper, counts, builder, (byte) 8));
                    database.setTransactionSuccessful();
                    return result;
                }
                finally {
                    database.endTransaction();
                }
            }
            default: {
                // Events whose timestamp is below now minus eventCleanUpAge are expired; for
                // example, a time of 10000 with an age of 3000 selects rows before 7000.
                long cutoff = dbHelper.clock.getTime() - dbHelper.config.eventCleanUpAge;
                SQLiteDatabase database = dbHelper.getDatabase();
                database.beginTransaction();
                try {
                    String[] args = {String.valueOf(cutoff)};
                    Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        while(cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            dbHelper.recordDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
                        }
                    }
                    finally {
                        cursor.close();
                    }

                    // The delete reuses the cutoff argument of the count query, so within one
                    // transaction the rows recorded as dropped are the rows removed.
                    int deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                    return deleted;
                }
                finally {
                    database.endTransaction();
                }
            }
        }
    }
}
