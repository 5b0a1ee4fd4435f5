package unnamed;

import kotlinx.serialization.KSerializer;

/** Folder's companion: the serializer of the class. */
public final class FolderCompanion {
    public final KSerializer serializer() {
        return FolderSerializer.INSTANCE;
    }
}
