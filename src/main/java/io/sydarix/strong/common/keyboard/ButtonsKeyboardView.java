/*
 * Lays out keyboard buttons in a vertical column pinned to the bottom, with each child given an
 * equal share of the height. setButtons rebuilds the child views only when the new array differs
 * from the stored one. removeAllViews clears that array, so the next setButtons call always
 * rebuilds.
 */
package io.sydarix.strong.common.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Arrays;

import unnamed.KeyboardButton;

public class ButtonsKeyboardView extends LinearLayout {

    public KeyboardButton[] buttons = {};

    public ButtonsKeyboardView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.BOTTOM);
    }

    public final void setButtons(final StrongKeyboard keyboard, final KeyboardButton... buttons) {
        // Arrays.deepEquals compares element by element, so passing equal buttons again keeps the
        // existing views and only makes this view visible.
        if (!Arrays.deepEquals(this.buttons, buttons)) {
            removeAllViews();

            for (final KeyboardButton button : buttons) {
                View buttonView = button.createView(getContext(), keyboard);
                addView(buttonView);
            }

            // Stored after the loop because removeAllViews above has just reset the array to
            // empty.
            this.buttons = buttons;
        }

        setVisibility(VISIBLE);
    }

    @Override
    public final void addView(final View child) {
        // Height 0 with weight 1 splits the column evenly: for example, four buttons in 400 px get
        // 100 px each.
        super.addView(child, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                1));
    }

    @Override
    public final void removeAllViews() {
        super.removeAllViews();

        // Keeps the stored array in step with the children, so a later setButtons with the same
        // buttons still recreates their views.
        buttons = new KeyboardButton[0];
    }
}
