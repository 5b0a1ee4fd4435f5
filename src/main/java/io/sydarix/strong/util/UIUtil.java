/*
 * Static helpers for Android views that hold no state of their own: they build a themed snackbar,
 * show toasts, convert dp and sp to pixels, show and hide the soft keyboard, clear horizontal
 * margins in a view tree, read theme colors, tint an EditText background, move focus and switch
 * visibility. Each method acts only on the Context, Activity or View passed in, so the methods can
 * be called in any order.
 */
package io.sydarix.strong.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.elevation.ElevationOverlayProvider;
import com.google.android.material.snackbar.Snackbar;

import io.sydarix.strong.R;

public class UIUtil {

    /**
     * The snackbar is built and styled here but not shown, so the caller still has to call show()
     * on the result.
     */
    public static Snackbar getSnackBar(View parentView, String message, int lengthMS) {
        Snackbar snackbar = Snackbar.make(parentView, message, lengthMS);

        //Set snackbar colors
        ElevationOverlayProvider elevationProvider = new ElevationOverlayProvider(parentView.getContext());
        View snackbarView = snackbar.getView();
        // The cast relies on the Material snackbar layout holding a TextView with the id
        // snackbar_text.
        TextView text = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        text.setTextColor(Color.WHITE);
        // The grey background is passed through the elevation overlay provider at an elevation of
        // 50, which may lighten it depending on the theme, and the result becomes the tint of the
        // snackbar view.
        snackbarView.setBackgroundTintList(ColorStateList.valueOf(elevationProvider.compositeOverlayIfNeeded(
                ContextCompat.getColor(parentView.getContext(), R.color.strong2__grey_100), 50)));

        return snackbar;
    }

    public static void showToastShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastShortCentered(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Centers the toast on screen with no x or y offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToastLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * applyDimension multiplies by the display density; for example, 16dp on a screen of density
     * 2.0 gives 32.0 pixels.
     */
    public static float dpToPixels(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * scaledDensity includes the user's font scale; with density 2.0 and font scale 1.5 it is 3.0,
     * so 14sp becomes 42.0 pixels.
     */
    public static float spToPixels(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static void hideKeyboard(Activity activity){
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            // The token comes from the root of the decor view, so the keyboard is hidden whichever
            // view holds focus; if the input method service is missing, nothing happens.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        }
    }

    /**
     * Walks the tree depth first and zeroes left and right margins on every child with margin
     * params; the params are changed in place without requestLayout, so the change appears on the
     * next layout pass.
     */
    public static void trimChildHorizontalMargin(ViewGroup parent){
        int childCount = parent.getChildCount();
        for (int i=0; i<childCount; i++){
            View v = parent.getChildAt(i);
            if (v instanceof ViewGroup) {
                trimChildHorizontalMargin((ViewGroup) v);
            }

            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams){
                ((ViewGroup.MarginLayoutParams) lp).leftMargin = 0;
                ((ViewGroup.MarginLayoutParams) lp).rightMargin = 0;
            }
        }
    }

    public static void hideKeyboardAfterDelay(final Activity activity, int delayMillis) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, such as the main thread; the activity stays referenced until
        // the delayed task runs.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UIUtil.hideKeyboard(activity);
            }
        }, delayMillis);
    }

    public static void showKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    public static int getAccentColor(Context context) {
        TypedValue typedValue = new TypedValue();

        // Reads colorAccent from the resolved style and falls back to 0 when the attribute is
        // absent; the TypedArray must be recycled after reading.
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[] { R.attr.colorAccent });
        int color = a.getColor(0, 0);
        a.recycle();

        return color;
    }

    public static int getWindowBackground(Context context) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs set to true, references are followed to the final value; if resolution
        // fails, the untouched data field (0) is returned.
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, typedValue, true);

        return typedValue.data;
    }

    public static void changeEditTextUnderlineColor(EditText editText, int color) {
        // mutate() gives this EditText its own drawable state, so the color filter does not spread
        // to other views that share the same background.
        Drawable background = editText.getBackground().mutate();

        // A color of 0 works as a marker meaning "remove the tint", so fully transparent black can
        // never be applied.
        if (color == 0) {
            background.clearColorFilter();
        } else {
            // SRC_ATOP keeps the drawable's alpha shape and paints the given color over it.
            background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }

        editText.setBackground(background);
    }

    public static TextView getEditTextInFocus(Activity activity) {
        View view = getViewInFocus(activity);
        // EditText extends TextView, so any focused TextView is returned, not just an edit field.
        if (view != null
                && view instanceof TextView) {
            return (TextView) view;
        } else {
            return null;
        }
    }

    @Nullable
    public static View getViewInFocus(Activity activity) {
        // Returns null when no view in the window has focus.
        return activity.getWindow().getCurrentFocus();
    }

    /**
     * Clears the focus of the currently focused view and requests focus on the given view.
     */
    public static void giveFocus(Activity activity, View view) {
        View prevFocus = activity.getWindow().getCurrentFocus();
        if (prevFocus != null) {
            prevFocus.clearFocus();
        }
        // If the view is not focusable, requestFocus has no effect and its result is ignored.
        view.requestFocus();
    }

    public static void setVisible(View view, boolean visible) {
        setVisible(view, visible, true);
    }

    /**
     * A hidden view becomes GONE (it frees its layout space) when hide is true, or INVISIBLE (it
     * keeps its space) when hide is false; a null view is ignored.
     */
    public static void setVisible(View view, boolean visible, boolean hide){
        if(view == null) return;
        if(!visible){
            if (hide) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }

}
