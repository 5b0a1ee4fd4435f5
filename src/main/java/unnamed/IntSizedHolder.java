/*
 * Concrete SizedContainer that only passes its size to the superclass constructor.
 */
package unnamed;

public final class IntSizedHolder extends SizedContainer {
    public IntSizedHolder(int size) {
        super(size);
    }
}
