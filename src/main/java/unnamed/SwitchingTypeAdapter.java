/*
 * Gson type adapter whose kind byte picks one of four behaviours, with the three object fields
 * meaning different things per kind. Kind 0 reads and writes a ZonedDateTime as an object of
 * dateTime, offset and zone, each through its own adapter. Kind 1 handles maps, reading either an
 * array of key/value pairs or an object and writing an object whose keys are stringified. Kind 2
 * converts the value to a tree, removes listed members holding null and writes the rest with nulls
 * forced on; other kinds read through the held adapter and write through one chosen by runtime
 * type.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SwitchingTypeAdapter extends TypeAdapter {
    public final Object field;
    public final TypeAdapter adapter;
    public final Object extraAdapter;
    /**
     * Selects the branch in read and write; the constructors set 1 or 2, or whatever the caller
     * passes.
     */
    public final byte kind;

    /**
     * Caller picks the kind. For kind 0 field is a LocalDateTimeAdapter and extraAdapter the zone
     * adapter; for unlisted kinds field is a Gson and extraAdapter the declared Type.
     */
    public SwitchingTypeAdapter(final Object field, final TypeAdapter adapter, final Object extraAdapter, final byte kind) {
        this.kind = kind;
        this.field = field;
        this.adapter = adapter;
        this.extraAdapter = extraAdapter;
    }

    /**
     * Map form: the key and value wrappers and the map constructor are stored, and the factory
     * argument is not kept.
     */
    public SwitchingTypeAdapter(final MapTypeAdapterFactory factory, final SwitchingTypeAdapter keyAdapter, final SwitchingTypeAdapter valueAdapter, final ObjectConstructor objectConstructor) {
        this.kind = 1;
        this.field = keyAdapter;
        this.adapter = valueAdapter;
        this.extraAdapter = objectConstructor;
    }

    /**
     * Tree form: field holds the member names to drop when null, adapter the next adapter after
     * skipPast, and extraAdapter the JsonElement adapter.
     */
    public SwitchingTypeAdapter(final Gson gson, final TypeAdapterFactory skipPast, final TypeToken typeToken, final List field) {
        this.kind = 2;
        this.field = field;
        this.adapter = gson.getDelegateAdapter(skipPast, typeToken);
        this.extraAdapter = gson.getAdapter(new TypeToken<>(JsonElement.class));
    }

    @Override
    public final Object read(final JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            default:
                return this.adapter.read(jsonReader);
            case 0: {
                jsonReader.beginObject();
                LocalDateTime dateTime = null;
                ZoneOffset offset = null;
                ZoneId zone = null;
                // peek() yields the token ordinal plus one; 4 is the end of an object
                while (jsonReader.peek() != 4) {
                    // Unknown names have their values skipped, and a repeated name overwrites the
                    // earlier value.
                    final String nextName = jsonReader.nextName();
                    switch (nextName) {
                        default: {
                            jsonReader.skipValue();
                            continue;
                        }
                        case "zone": {
                            zone = (ZoneId) ((TypeAdapter) this.extraAdapter).read(jsonReader);
                            continue;
                        }
                        case "offset": {
                            offset = (ZoneOffset) this.adapter.read(jsonReader);
                            continue;
                        }
                        case "dateTime": {
                            dateTime = (LocalDateTime) ((LocalDateTimeAdapter) this.field).read(jsonReader);
                            continue;
                        }
                    }
                }
                jsonReader.endObject();
                // The three checks run only after the whole object is consumed, then ofInstant
                // combines the local time, offset and zone.
                JsonUtil.checkField(dateTime, "dateTime", jsonReader);
                JsonUtil.checkField(offset, "offset", jsonReader);
                JsonUtil.checkField(zone, "zone", jsonReader);
                return ZonedDateTime.ofInstant(dateTime, offset, zone);
            }
            case 1: {
                final int peek = jsonReader.peek();
                // 9 is a JSON null
                if (peek == 9) {
                    jsonReader.nextNull();
                    return null;
                }
                // The map is created only after a null token has been ruled out.
                final Map map = (Map) ((ObjectConstructor) this.extraAdapter).construct();
                // 1 is the start of an array of [key, value] pairs
                if (peek == 1) {
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        jsonReader.beginArray();
                        // Read uses the wrappers' inner adapters directly, while write goes
                        // through the value wrapper's own write.
                        final Object key = ((SwitchingTypeAdapter) this.field).adapter.read(jsonReader);
                        // The key is checked before its value is read, so [[1,"a"],[1,"b"]] fails
                        // on the second pair.
                        if (map.containsKey(key)) {
                            throw new JsonSyntaxException("Duplicate key '" + key + "'; at path " + jsonReader.getPath(true));
                        }
                        map.put(key, ((SwitchingTypeAdapter) this.adapter).adapter.read(jsonReader));
                        jsonReader.endArray();
                    }
                    jsonReader.endArray();
                } else {
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        JsonReaderInternalAccess.INSTANCE.getClass();
                        // Turns the pending name into a value so the key adapter can read it
                        int peeked = jsonReader.peeked;
                        // When peeked is 0 the next token is fetched with doPeek first.
                        if (peeked == 0) {
                            peeked = jsonReader.doPeek();
                        }
                        // Each of the three accepted values of peeked is replaced with another and
                        // H is set before the key adapter reads; case 13 does its read inline, 12
                        // and 14 break to the shared read below, and any other value throws as not
                        // a name.
                        switch (peeked) {
                            case 12: {
                                jsonReader.peeked = 8;
                                break;
                            }
                            case 13: {
                                jsonReader.peeked = 9;
                                jsonReader.H = true;
                                final Object key = ((SwitchingTypeAdapter) this.field).adapter.read(jsonReader);
                                if (map.containsKey(key)) {
                                    throw new JsonSyntaxException("Duplicate key '" + key + "'; at path " + jsonReader.getPath(true));
                                }
                                map.put(key, ((SwitchingTypeAdapter) this.adapter).adapter.read(jsonReader));
                                continue;
                            }
                            case 14: {
                                jsonReader.peeked = 10;
                                break;
                            }
                            default: {
                                throw jsonReader.unexpectedTokenError("a name");
                            }
                        }
                        jsonReader.H = true;
                        final Object key = ((SwitchingTypeAdapter) this.field).adapter.read(jsonReader);
                        if (map.containsKey(key)) {
                            throw new JsonSyntaxException("Duplicate key '" + key + "'; at path " + jsonReader.getPath(true));
                        }
                        map.put(key, ((SwitchingTypeAdapter) this.adapter).adapter.read(jsonReader));
                    }
                    jsonReader.endObject();
                }
                return map;
            }
            case 2: {
                // getClass throws NullPointerException on a null reader before delegating.
                jsonReader.getClass();
                return this.adapter.read(jsonReader);
            }
        }
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final Object o) throws IOException {
        switch (this.kind) {
            default: {
                final Type type = (Type) this.extraAdapter;
                Type runtimeType = type;
                // A null value keeps the declared type; otherwise a Class or TypeVariable, or a
                // wildcard whose first upper bound is one, is replaced by the value's class, so
                // declared Object with a String value writes through the String adapter.
                if (o != null) {
                    Type type2 = type;
                    if (type instanceof WildcardType) {
                        type2 = ((WildcardType) type).getUpperBounds()[0];
                    }
                    if (type2 instanceof Class || type2 instanceof TypeVariable) {
                        runtimeType = o.getClass();
                    }
                }
                TypeAdapter chosen = this.adapter;
                // A new adapter is looked up only when the type changed.
                if (runtimeType != type) {
                    final TypeAdapter runtimeAdapter = ((Gson) this.field).getAdapter(new TypeToken<>(runtimeType));
                    if (runtimeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) {
                        // Prefers the declared adapter unless it is reflective as well
                        TypeAdapter delegate;
                        TypeAdapter next;
                        // Unwraps serialization delegates until one is not delegating or returns
                        // itself.
                        for (delegate = this.adapter; delegate instanceof SerializationDelegatingTypeAdapter; delegate = next) {
                            next = ((SerializationDelegatingTypeAdapter) delegate).getSerializationDelegate();
                            if (next == delegate) {
                                break;
                            }
                        }
                        // The reflective runtime adapter wins only if the declared one is
                        // reflective too.
                        if (delegate instanceof ReflectiveTypeAdapterFactory.Adapter) {
                            chosen = runtimeAdapter;
                        }
                    } else {
                        // Any non-reflective runtime adapter replaces the declared one.
                        chosen = runtimeAdapter;
                    }
                }
                chosen.write(jsonWriter, o);
                return;
            }
            case 0: {
                final ZonedDateTime time = (ZonedDateTime) o;
                if (time == null) {
                    jsonWriter.nullValue();
                    return;
                }
                // Writes the same three names the kind 0 read accepts.
                jsonWriter.beginObject();
                jsonWriter.name("dateTime");
                ((LocalDateTimeAdapter) this.field).write(jsonWriter, time.toLocalDateTime());
                jsonWriter.name("offset");
                this.adapter.write(jsonWriter, time.getOffset());
                jsonWriter.name("zone");
                ((TypeAdapter) this.extraAdapter).write(jsonWriter, time.getZone());
                jsonWriter.endObject();
                return;
            }
            case 1: {
                final Map map = (Map) o;
                if (map == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginObject();
                // Keys are written with String.valueOf, so a null key becomes "null"; values go
                // through the value wrapper's write, which chooses by runtime type.
                for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    jsonWriter.name(String.valueOf(entry.getKey()));
                    ((SwitchingTypeAdapter) this.adapter).write(jsonWriter, entry.getValue());
                }
                jsonWriter.endObject();
                return;
            }
            case 2: {
                jsonWriter.getClass();
                // A null value leaves tree null, which is passed to the JsonElement adapter as is.
                JsonObject tree = null;
                if (o != null) {
                    final TypeAdapter delegate = this.adapter;
                    delegate.getClass();
                    JsonElement jsonElement;
                    try {
                        final JsonTreeWriter jsonTreeWriter = new JsonTreeWriter();
                        delegate.write(jsonTreeWriter, o);
                        final ArrayList stack = jsonTreeWriter.stack;
                        // A non-empty stack after writing means the delegate left an element open,
                        // which throws.
                        if (!stack.isEmpty()) {
                            throw new IllegalStateException("Expected one JSON element but was " + stack);
                        }
                        jsonElement = jsonTreeWriter.product;
                    }
                    catch (IOException ex) {
                        throw new JsonIOException(ex);
                    }
                    // The delegate must produce a JSON object, since the members are read from it.
                    tree = jsonElement.getAsJsonObject();
                    final LinkedTreeMap members = tree.members;
                    // Drops the listed members whose value is JSON null
                    final List list = (List) this.field;
                    // With names [note, tag] and {note:null, tag:"x", id:null}, only note is
                    // removed; id stays and is written as null.
                    final Collection<Object> collection = new ArrayList<Object>();
                    final Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        final Object next = iterator.next();
                        if (members.get((String) next) instanceof JsonNull) {
                            collection.add(next);
                        }
                    }
                    final Iterator<Object> iterator2 = collection.iterator();
                    while (iterator2.hasNext()) {
                        members.remove((String) iterator2.next());
                    }
                }
                final boolean serializeNulls = jsonWriter.serializeNulls;
                // Forces null output so remaining null members survive, then restores the writer's
                // earlier setting.
                jsonWriter.serializeNulls = true;
                ((TypeAdapter) this.extraAdapter).write(jsonWriter, tree);
                jsonWriter.serializeNulls = serializeNulls;
                return;
            }
        }
    }
}
