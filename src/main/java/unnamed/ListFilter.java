package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * The element transforms handed to joinToString: kind 3 writes an element as its string, kind 4
 * writes a byte as two lowercase hex digits.
 */
public final class ListFilter implements Function1<Object, Object> {
    public final byte kind;

    public ListFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object element) {
        switch (kind) {
            case 3:
                return String.valueOf(element);
            case 4:
                return String.format(Locale.ROOT, "%02x", ((Byte) element).byteValue() & 0xff);
            default:
                throw new IllegalStateException("ListFilter kind " + kind);
        }
    }
}
