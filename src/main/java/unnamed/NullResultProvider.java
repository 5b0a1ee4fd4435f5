/*
 * Task provider that returns null for every kind value; the kind byte does not change the result.
 */
package unnamed;

public final class NullResultProvider implements TaskProvider {
    public final byte kind;

    public NullResultProvider(byte b) {
        this.kind = b;
    }

    @Override
    public WorkTask provide() {
        return switch (this.kind) {
            case 0 ->
                null;
            default ->
                null;
        };
    }
}
