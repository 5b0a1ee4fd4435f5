/*
 * Callback contract for edits: optional start, finish and cancel hooks, plus a required
 * checked-state getter and setter.
 */
package unnamed;

public interface ChangeListener {
    default void onStart(final EditStrategy strategy) {}

    default void onFinish(final RectFloat boundingBox) {}

    default void onCancel(final EditStrategy strategy) {}

    boolean isChecked();

    void setChecked(final boolean checked);
}
