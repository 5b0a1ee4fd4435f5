/*
 * Reads stored events back out of the datatransport SQLite tables and keeps per-source counts of
 * dropped events. loadEvents turns a transport context into its row id, then reads that context's
 * events in id order up to a limit. Each event's payload comes either from its own row or, when it
 * is not inline, is rebuilt from numbered chunks. recordDropped adds to a counter inside a
 * transaction. Each method works on the writable database of the given SQLiteOpenHelper and closes
 * its cursors in a finally block.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * The app's event store over the datatransport tables (events, event_metadata, transport_contexts,
 * event_payloads, log_event_dropped). The clock is the wall clock clean-up measures age with.
 */
public final class DatabaseHelper {
    public final Clock clock;
    public final Object monotonicClock;
    public final StoreConfig config;
    public final SQLiteOpenHelper schemaManager;
    public final Object packageName;

    public DatabaseHelper(Clock clock, Object monotonicClock, StoreConfig config, SQLiteOpenHelper schemaManager, Object packageName) {
        this.clock = clock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.schemaManager = schemaManager;
        this.packageName = packageName;
    }

    public SQLiteDatabase getDatabase() {
        // getWritableDatabase opens the database, creating or upgrading it on first use.
        return schemaManager.getWritableDatabase();
    }

    // Runs the function over the cursor and always closes it.
    public static Object readCursor(Cursor cursor, DatabaseFunction function) {
        try {
            // The cursor is closed even when the function throws, so the returned value must not
            // need the cursor to stay open.
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    // The ids of persisted events as "(4,9,12)".
    public static String toInClause(Iterable events) {
        StringBuilder builder = new StringBuilder("(");
        for (Object event : events) {
            // A length above 1 means an id already follows "(", so commas go only between ids; no
            // events gives "()".
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append(((PersistedEvent) event).getId());
        }
        return builder.append(')').toString();
    }

    // Adds count to the dropped total of this log source and reason.
    public void recordDropped(long count, LogEventDropped.Reason reason, String logSource) {
        SQLiteDatabase database = getDatabase();
        // The reason is stored by its numeric code; both statements key on the pair of log source
        // and reason.
        String[] key = {logSource, Integer.toString(reason.getNumber())};
        database.beginTransaction();
        try {
            // The zero row gives the update a row to add to for a new pair; when the insert
            // clashes with an existing row, OR IGNORE skips it. Example: a stored 5 plus a count
            // of 3 gives 8; a new pair goes to 0, then 3.
            database.execSQL("INSERT OR IGNORE INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, 0)", key);
            database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                    new Object[]{count, logSource, reason.getNumber()});
            // Without this mark endTransaction rolls back both statements, so a failed update also
            // undoes the inserted row.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Up to limit events of the context (backend, priority, extras), oldest id first, without metadata.
    public ArrayList loadEvents(SQLiteDatabase database, TransportContext context, int limit) {
        ArrayList events = new ArrayList();
        byte[] extras = context.getExtras();
        // In SQL "= NULL" never matches, so a context without extras needs IS NULL and one
        // argument fewer.
        String selection = "backend_name = ? AND priority = ? AND " + (extras == null ? "extras IS NULL" : "extras = ?");
        String[] args = extras == null
                ? new String[]{context.getBackendName(), Integer.toString(PriorityMapping.toInt(context.getPriority()))}
                : new String[]{context.getBackendName(), Integer.toString(PriorityMapping.toInt(context.getPriority())), Base64.encodeToString(extras, Base64.DEFAULT)};
        Cursor contexts = database.query("transport_contexts", new String[]{"_id"}, selection, args, null, null, null);
        // Only the first matching row is read; no row means the context was never stored, and the
        // empty list is returned.
        Long contextId = (Long) readCursor(contexts, value -> ((Cursor) value).moveToFirst() ? ((Cursor) value).getLong(0) : null);
        if (contextId == null) {
            return events;
        }
        Cursor cursor = database.query("events",
                new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"},
                "context_id = ?", new String[]{contextId.toString()}, null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                EventInternal.Builder builder = EventInternal.builder()
                        .setTransportName(cursor.getString(1))
                        .setEventMillis(cursor.getLong(2))
                        .setUptimeMillis(cursor.getLong(3));
                // A null encoding column is read as "proto".
                Encoding encoding = Encoding.of(cursor.isNull(4) ? "proto" : cursor.getString(4));
                // A nonzero inline flag means the payload sits in this row; otherwise the chunks
                // in event_payloads are joined.
                byte[] payload = cursor.getInt(7) != 0 ? cursor.getBlob(5) : readPayload(database, id);
                builder.setEncodedPayload(new EncodedPayload(encoding, payload));
                // The code column is optional; when it is null the builder's code stays unset.
                if (!cursor.isNull(6)) {
                    builder.setCode(cursor.getInt(6));
                }
                events.add(PersistedEvent.create(id, context, builder.build()));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    // A payload too big for its row is kept in event_payloads in numbered chunks.
    private static byte[] readPayload(SQLiteDatabase database, long eventId) {
        Cursor cursor = database.query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            while (cursor.moveToNext()) {
                byte[] chunk = cursor.getBlob(0);
                out.write(chunk, 0, chunk.length);
            }
        } finally {
            cursor.close();
        }
        return out.toByteArray();
    }
}
