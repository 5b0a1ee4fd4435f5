// Stand-in for R8-renamed internals of a library the dead case came from (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class Coroutine implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public Coroutine(Object first, Object second, Object third, Object completion, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public Coroutine(Object first, Object second, Object completion, byte kind) {
        this(first, second, null, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("library internal");
    }
}
