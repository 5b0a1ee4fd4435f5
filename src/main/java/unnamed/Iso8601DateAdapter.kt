/*
 * A Gson adapter that writes a Date as ISO 8601 text with milliseconds and parses it back, turning
 * JSON null into null both ways.
 */
package unnamed

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.ParsePosition
import java.util.Date
import com.google.gson.internal.bind.util.ISO8601Utils

/** Dates travel as ISO 8601 text in UTC with milliseconds, e.g. 2024-05-01T12:00:00.000Z. */
object Iso8601DateAdapter : TypeAdapter<Date>() {
    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) out.nullValue() else out.value(ISO8601Utils.format(value, true))
    }

    override fun read(reader: JsonReader): Date? {
        if (reader.peek() == JsonToken.NULL) {
            // The null token is consumed so the reader moves past it before null is returned.
            reader.nextNull()
            return null
        }
        return ISO8601Utils.parse(reader.nextString(), ParsePosition(0))
    }
}
