package unnamed;

import kotlinx.serialization.KSerializer;

/** Visibility's companion: the serializer of the enum. */
public final class VisibilityCompanion {
    public final KSerializer serializer() {
        return (KSerializer) Visibility.lazyDefault.getValue();
    }
}
