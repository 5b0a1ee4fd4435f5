/*
 * Abstract ParcelWriter that forwards its kind byte to the parent constructor and adds jg5.
 */
package unnamed;

public abstract class AbstractByteBackedType extends ParcelWriter implements jg5 {
    public AbstractByteBackedType(byte kind) {
        super(kind);
    }
}
