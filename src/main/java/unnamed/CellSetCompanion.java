package unnamed;

import kotlinx.serialization.KSerializer;

/** CellSet's companion: the serializer of the class. */
public final class CellSetCompanion {
    public final KSerializer serializer() {
        return CellSetSerializer.INSTANCE;
    }
}
