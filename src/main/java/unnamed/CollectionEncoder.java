/*
 * Writes every element of a collection through one element writer, reading the value as an
 * Iterable when kind is 0 and as an array otherwise.
 */
package unnamed;

import java.lang.reflect.Array;

public final class CollectionEncoder extends FieldWriter {
    public final FieldWriter elementWriter;
    public final byte kind;

    public CollectionEncoder(FieldWriter elementWriter, byte kind) {
        this.kind = kind;
        this.elementWriter = elementWriter;
    }

    @Override
    public final void write(WriteContext context, Object obj) {
        switch (kind) {
            case 0:
                Iterable iterable = (Iterable) obj;
                // A null collection or array writes nothing instead of failing.
                if (iterable != null) {
                    for (Object item : iterable) {
                        elementWriter.write(context, item);
                    }
                    return;
                }
                return;
            default: {
                if (obj != null) {
                    // Reflection on java.lang.reflect.Array reads both object and primitive
                    // arrays, boxing primitives, so int[] and String[] share this branch.
                    int length = Array.getLength(obj);
                    for (int i = 0; i < length; i++) {
                        elementWriter.write(context, Array.get(obj, i));
                    }
                    return;
                }
                return;
            }
        }
    }
}
