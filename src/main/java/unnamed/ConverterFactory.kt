/*
 * A Gson factory that gives nulls a per-field policy. create collects the JSON names of
 * IncludeNull fields and wraps the next adapter for classes that have any. Writing goes through a
 * JsonElement tree: null members are dropped except the listed names, and each kept null is
 * written with serializeNulls forced on. Reading is passed straight to the delegate.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * For classes with IncludeNull fields: those fields are written as null when null, while other
 * null fields are left out as usual.
 */
class ConverterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // The walk covers the class and each superclass, and SerializedName's value wins over the
        // field name, so the set holds the names as they appear in the JSON.
        val nullable = generateSequence<Class<*>>(type.rawType) { it.superclass }
            .flatMap { it.declaredFields.asSequence() }
            .filter { it.isAnnotationPresent(IncludeNull::class.java) }
            .map { it.getAnnotation(SerializedName::class.java)?.value ?: it.name }
            .toSet()
        // Returning null lets Gson try the next factory, so classes without IncludeNull keep their
        // normal adapter.
        if (nullable.isEmpty()) return null
        // getDelegateAdapter skips this factory, so the wrapped adapter does not come back here
        // and recurse.
        val delegate = gson.getDelegateAdapter(this, type)
        val elements = gson.getAdapter(JsonElement::class.java)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                val tree = delegate.toJsonTree(value)
                // Arrays, primitives and a null tree have no members to filter, so they are
                // written as they are.
                if (tree !is JsonObject) {
                    elements.write(out, tree)
                    return
                }
                // The keys are copied into a list by filter before any removal, so the key set is
                // not changed while it is being iterated.
                tree.keySet().filter { tree.get(it).isJsonNull && it !in nullable }.forEach { tree.remove(it) }
                val serializeNulls = out.serializeNulls
                out.beginObject()
                for ((name, element) in tree.entrySet()) {
                    out.name(name)
                    if (element.isJsonNull) {
                        out.serializeNulls = true
                        try {
                            out.nullValue()
                        } finally {
                            // Restoring in finally keeps the writer's own setting for the rest of
                            // the output, even if writing the null throws.
                            out.serializeNulls = serializeNulls
                        }
                    } else {
                        elements.write(out, element)
                    }
                }
                out.endObject()
            }

            override fun read(reader: JsonReader): T? = delegate.read(reader)
        }
    }
}
