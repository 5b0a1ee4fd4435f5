/*
 * Applies XML attributes and stored tints to a compound button's drawable, or to a
 * TintedCheckedTextView's check mark. loadFromAttributes needs the view to be a CompoundButton,
 * and applyCheckMarkTint needs a TintedCheckedTextView; the wrong type throws ClassCastException.
 * Both apply methods use buttonTintList and buttonTintMode only when the matching has- flag is
 * set. These are public fields, so callers must set them before calling an apply method.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

public final class CompoundButtonTintHelper {
    public final TextView view;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public boolean hasChanged;

    public CompoundButtonTintHelper(TextView view) {
        this.view = view;
    }


    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        CompoundButton button = (CompoundButton) view;
        Context ctx = button.getContext();
        int[] attrSet = StyleableAttrs.COMPOUND_BUTTON;
        ComponentHolder3 wrapper = ComponentHolder3.obtain(defStyleAttr, 0, ctx, attrs, attrSet);
        TypedArray a = (TypedArray) wrapper.second;

        ViewAttributeSaver.save(button, button.getContext(), attrSet, attrs, (TypedArray) wrapper.second, defStyleAttr);
        try {
            boolean hasButtonRes = false;
            // The drawable at index 1 is tried first. If its resource is missing,
            // NotFoundException is swallowed and the drawable at index 0 is tried instead.
            if (a.hasValue(1)) {
                int resId = a.getResourceId(1, 0);
                if (resId != 0) {
                    try {
                        button.setButtonDrawable(AnimationRunner.loadDrawable(button.getContext(), resId));
                        hasButtonRes = true;
                    } catch (Resources.NotFoundException ignored) {
                    }
                }
            }
            // The fallback runs only when index 1 gave no drawable. A NotFoundException here is
            // not caught and reaches the caller after the finally block recycles the array.
            if (!hasButtonRes && a.hasValue(0)) {
                int resId = a.getResourceId(0, 0);
                if (resId != 0) {
                    button.setButtonDrawable(AnimationRunner.loadDrawable(button.getContext(), resId));
                }
            }
            if (a.hasValue(2)) {
                button.setButtonTintList(wrapper.getColorStateList(2));
            }
            if (a.hasValue(3)) {
                // An unset mode is read as -1 and passed to TintModeParser with a null fallback.
                button.setButtonTintMode(TintModeParser.parse(a.getInt(3, -1), null));
            }
        } finally {
            // Recycling in finally releases the attributes even when loading a drawable throws.
            wrapper.recycle2();
        }
    }

    public void applyButtonTint() {
        CompoundButton button = (CompoundButton) view;
        Drawable drawable = button.getButtonDrawable();
        // Does nothing when there is no drawable or neither tint flag is set.
        if (drawable != null && (hasButtonTint || hasButtonTintMode)) {
            // mutate gives this button its own drawable state, so tinting does not spread to other
            // users of the same drawable resource.
            drawable = drawable.mutate();
            if (hasButtonTint) {
                drawable.setTintList(buttonTintList);
            }
            if (hasButtonTintMode) {
                drawable.setTintMode(buttonTintMode);
            }
            // A stateful drawable gets the button's current state at once, so the new tint shows
            // the right colour before the next state change.
            if (drawable.isStateful()) {
                drawable.setState(button.getDrawableState());
            }
            button.setButtonDrawable(drawable);
        }
    }

    public void applyCheckMarkTint() {
        TintedCheckedTextView checkable = (TintedCheckedTextView) view;
        Drawable drawable = checkable.getCheckMarkDrawable();
        // Same steps as applyButtonTint, applied to the check mark drawable instead.
        if (drawable != null && (hasButtonTint || hasButtonTintMode)) {
            drawable = drawable.mutate();
            if (hasButtonTint) {
                drawable.setTintList(buttonTintList);
            }
            if (hasButtonTintMode) {
                drawable.setTintMode(buttonTintMode);
            }
            if (drawable.isStateful()) {
                drawable.setState(checkable.getDrawableState());
            }
            checkable.setCheckMarkDrawable(drawable);
        }
    }

}
