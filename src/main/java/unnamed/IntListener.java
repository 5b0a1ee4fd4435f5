/*
 * Callback that receives a changed int index.
 */
package unnamed;

public interface IntListener {
    void onIndexChanged(int index);
}
