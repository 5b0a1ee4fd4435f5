/*
 * Static helpers that each build and raise one exception and never return normally, plus a
 * ValueMapper that converts a list element by element. The IO and unchecked helpers route through
 * sneakyThrow, so checked exceptions can leave methods that do not declare them.
 */
package unnamed;

import unnamed.BillingProtoException;
import unnamed.WearableProtoException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ThrowHelpers implements ValueMapper {
    public static void throwNegativeSerializedSize(final int capacity, final int size) {
        // capacity only presizes the StringBuilder and does not appear in the message.
        throw new IllegalStateException(new StringBuilder(capacity).append("serialized size must be non-negative, was ").append(size).toString());
    }

    public static void throwParseError(final String str) throws BillingProtoException {
        throw new BillingProtoException(str);
    }

    public static void throwLengthTooLarge(final int left, final int limit) {
        throw new IllegalArgumentException("Length too large: " + left + limit);
    }

    public static void throwIOError(final Object obj, final String str) {
        throw sneakyThrow(new IOException(new StringBuilder(str).append(obj).toString()));
    }

    public static void throwUnchecked(final String str) {
        throw sneakyThrow(new WearableProtoException(str));
    }

    @Override
    public Object apply(final Object value) {
        // value must be a List of ConvertibleItem or null. Null maps to null, and any other type
        // fails the cast.
        final Iterable iterable = (List) value;
        if (iterable != null) {
            final ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
            for (final ConvertibleItem item : (Iterable<ConvertibleItem>) iterable) {
                list.add(item.convert());
            }
            return list;
        }
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to the erased type parameter is not checked at run time, so the original
        // throwable is rethrown unchanged. The RuntimeException return type lets callers write
        // throw sneakyThrow(...) even though the method never returns.
        throw (T) thrown;
    }
}
