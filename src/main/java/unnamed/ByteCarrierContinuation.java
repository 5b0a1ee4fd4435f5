/*
 * Builds a ByteCarrierBase with byte 0; the constructor argument is not used.
 */
package unnamed;

public final class ByteCarrierContinuation extends ByteCarrierBase {
    public ByteCarrierContinuation(Object initial) {
        super((byte) 0);
    }
}
