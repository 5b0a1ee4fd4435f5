/*
 * Two-value visibility enum with a companion and a lazily created default.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public enum Visibility {
    PRIVATE,
    PUBLIC;

    public static final VisibilityCompanion Companion = new VisibilityCompanion();
    public static final Lazy lazyDefault;

    static {
        SerializerLambda provider = new SerializerLambda((byte) 11);
        // In PUBLICATION mode several threads may run the provider at once, but only one result is
        // kept.
        lazyDefault = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, provider);
    }

    Visibility() {}
}
