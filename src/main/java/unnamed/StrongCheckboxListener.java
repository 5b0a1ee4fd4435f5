/*
 * Callback receiving a StrongCheckbox and its new checked state.
 */
package unnamed;

import io.sydarix.strong.common.StrongCheckbox;

public interface StrongCheckboxListener {
    void onCheckedChanged(final StrongCheckbox p0, final boolean p1);
}
