/*
 * Enumerates four modality kinds and exposes a shared ModalityFactory instance as FACTORY.
 */
package unnamed;

public enum Modality {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT;

    public static final ModalityFactory FACTORY = new ModalityFactory((byte) 25);

    Modality() {
    }
}
