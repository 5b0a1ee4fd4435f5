// Stand-in for R8-renamed internals of krdb (Realm Kotlin, not served here): the compiled-in metadata
// of one property of a model class.
package unnamed;

import kotlin.reflect.KProperty1;

public final class PropertySchema {
    /** The property of the model class; null when the program defines none for it. */
    public final KProperty1<?, ?> accessor;

    public PropertySchema(KProperty1<?, ?> accessor) {
        this.accessor = accessor;
    }
}
