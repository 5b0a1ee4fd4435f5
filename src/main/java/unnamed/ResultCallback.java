/*
 * Receives one ColorChange value per call.
 */
package unnamed;

public interface ResultCallback {
    void accept(ColorChange colorChange);
}
