/*
 * Lazy factory whose invoke wraps the source in a new DelegatingProvider when kind is 0, and
 * otherwise returns what AppHelpers2 derives from the source and its delegate.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredProvider implements Function0 {
    public final DelegateSource source;
    public final byte kind;

    public DeferredProvider(DelegateSource source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        DelegateSource source = this.source;
        switch (kind) {
            case 0:
                return new DelegatingProvider(source);
            default:
                return AppHelpers2.getDelegateValue(source, source.getDelegate());
        }
    }
}
