/*
 * Contract for objects that report whether they are currently checked.
 */
package unnamed;

public interface Checkable2 {
    boolean isChecked();
}
