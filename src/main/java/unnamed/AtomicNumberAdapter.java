/*
 * Converts between JSON and either an AtomicLongArray or an AtomicLong, handing every single
 * number to the wrapped element adapter. With type 0, reading collects each element of a sequence
 * as a long and then copies them into an array sized to the count. Writing emits one element per
 * index. Any other type reads or writes one number.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicNumberAdapter extends q48 {
    // 0 reads and writes an AtomicLongArray, anything else an AtomicLong
    public final byte type;
    public final q48 elementAdapter;

    public AtomicNumberAdapter(q48 elementAdapter, byte type) {
        this.type = type;
        this.elementAdapter = elementAdapter;
    }

    @Override
    public Object b(nt3 in) {
        switch (type) {
            case 0:
                // Elements are buffered first because an AtomicLongArray has a fixed length, and
                // the count is known only after the loop ends.
                List<Long> list = new ArrayList<>();
                in.t0();
                while (in.hasNext()) {
                    Number value = (Number) elementAdapter.b(in);
                    // A null element stops the read, with the reader's path in the message,
                    // instead of being stored.
                    if (value == null) {
                        throw new JsonSyntaxException(
                                "null is not a valid " + AtomicLongArray.class.getSimpleName() + " element; at path "
                                        + in.h(true));
                    }
                    list.add(value.longValue());
                }
                in.p0();

                int length = list.size();
                AtomicLongArray array = new AtomicLongArray(length);
                for (int i = 0; i < length; ++i) {
                    array.set(i, list.get(i));
                }
                return array;
            default :
                return new AtomicLong(((Number) elementAdapter.b(in)).longValue());
        }
    }

    @Override
    public void c(zt3 out, Object value) {
        switch (type) {
            case 0:
                AtomicLongArray array = (AtomicLongArray) value;
                out.t0();
                int length = array.length();
                for (int i = 0; i < length; ++i) {
                    elementAdapter.c(out, array.get(i));
                }
                out.p0();
                break;
            default :
                elementAdapter.c(out, ((AtomicLong) value).get());
        }
    }
}
