/*
 * Callback for a tapped option on a card: value, card, position and checked state.
 */
package io.sydarix.strong.main.profile.widgets.nutrition;

import io.sydarix.strong.main.profile.widgets.ViewWrapperCardView;

public interface CardViewListener {
    void onOptionClicked(int val, ViewWrapperCardView component, int position, boolean checked);
}
