/*
 * Describes one reflected property for JSON output and writes it. writeField reads the value
 * through the getter when one is set, or straight from the field otherwise, then emits the JSON
 * name and hands the value to typeAdapter. The serialized and deserialized flags and
 * valueTypeAdapter are only stored here.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BoundField {
    public final Method getter;
    public final boolean serialized;
    public final TypeAdapter typeAdapter;
    public final TypeAdapter valueTypeAdapter;
    public final String name;
    public final Field field;
    public final String fieldName;

    public BoundField(String name, Field field, Method getter, TypeAdapter typeAdapter, TypeAdapter valueTypeAdapter, boolean serialized, boolean deserialized) {
        this.getter = getter;
        this.typeAdapter = typeAdapter;
        this.valueTypeAdapter = valueTypeAdapter;
        this.serialized = serialized;
        this.deserialized = deserialized;
        this.name = name;
        this.field = field;
        // fieldName always comes from the Java field, so field must be non-null. It may differ
        // from the JSON name held in name.
        this.fieldName = field.getName();
    }

    public final boolean deserialized;

    public final void writeField(JsonWriter out, Object source) throws IllegalAccessException, IOException {
        Method accessor = this.getter;
        Object fieldValue;
        if (accessor != null) {
            try {
                fieldValue = this.getter.invoke(source);
            } catch (InvocationTargetException targetException) {
                String methodDescription = ReflectionHelper.getAccessibleObjectDescription(accessor, false);
                // The getter's own exception becomes the cause, so callers see it rather than the
                // reflection wrapper. An IllegalAccessException from field.get is not wrapped and
                // propagates as declared.
                throw new JsonIOException(StringUtils.concat("Accessor ", methodDescription, " threw exception"), targetException.getCause());
            }
        } else {
            fieldValue = this.field.get(source);
        }
        // Skip a value that refers back to the object itself.
        if (fieldValue == source) {
            return;
        }
        // The name is written only after the self-reference check, so a skipped property emits
        // neither name nor value.
        out.name(this.name);
        this.typeAdapter.write(out, fieldValue);
    }
}
