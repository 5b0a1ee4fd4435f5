/*
 * Returns the shared ConfirmDialogArgsSerializer instance as this type's serializer.
 */
package unnamed;

public final class ConfirmDialogFragmentCompanion {
    public final Serializer serializer() {
        return ConfirmDialogArgsSerializer.INSTANCE;
    }
}
