package unnamed;

/**
 * Modality.FACTORY's multi-kind helper; nothing calls it beyond the constructor, so it keeps only the kind.
 */
public final class ModalityFactory {
    public final byte kind;

    public ModalityFactory(byte kind) {
        this.kind = kind;
    }
}
