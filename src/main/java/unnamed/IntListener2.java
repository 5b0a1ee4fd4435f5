/*
 * Callback that receives a new int value through onChanged.
 */
package unnamed;

public interface IntListener2 {

    void onChanged(int newValue);
}
