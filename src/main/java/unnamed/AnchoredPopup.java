/*
 * Base dropdown popup that inflates subclass-supplied content in a dark-themed context and sizes
 * itself to that content plus the background drawable's padding. It opens below or above an anchor
 * view, depending on the space available. The constructor configures the window and calls
 * createContent once, and showAnchored must be called to display the popup or resize it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import io.sydarix.strong.R;
import java.lang.reflect.Method;

public abstract class AnchoredPopup extends PopupWindow {
    public final View anchor;
    public final ContextThemeWrapper themedContext;
    public final LayoutInflater inflater;
    public int gravity;
    public final Rect backgroundPadding;

    public AnchoredPopup(final Context context, final View anchor) {
        // The window's own context is themed separately from themedContext, which serves the
        // inflater and the background.
        super(new ContextThemeWrapper(context, R.style.PopupMenuStyle_Dark), null, R.attr.strongPopupWindowStyle);
        this.anchor = anchor;

        // 创建带主题的ContextThemeWrapper
        themedContext = new ContextThemeWrapper(context, R.style.PopupMenuStyle_Dark);

        // 使用带有主题的上下文来获取LayoutInflater
        inflater = LayoutInflater.from(themedContext);

        gravity = Gravity.END;

        backgroundPadding = new Rect();
        setBackgroundDrawable(themedContext.getDrawable(R.drawable.popup_background_dark));
        // Padding is read once here and added to the measured content size in showAnchored.
        getBackground().getPadding(backgroundPadding);

        setOutsideTouchable(false);
        setFocusable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        setClippingEnabled(false);

        try {
            // Turns off scrolling of the anchor's parent through a non-public PopupWindow method;
            // any failure is rethrown unchanged and aborts construction.
            final Method method = PopupWindow.class.getDeclaredMethod("setAllowScrollingAnchorParent", boolean.class);
            method.setAccessible(true);
            method.invoke(this, false);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

        // Runs during the base constructor, so a subclass's own fields are not yet initialized
        // when createContent executes.
        setContentView(createContent(inflater));
    }

    public abstract LinearLayout createContent(LayoutInflater inflater);

    public final void showAnchored() {
        getContentView().measure(getUnspecifiedSpec(), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        setWidth(getContentView().getMeasuredWidth() + backgroundPadding.left + backgroundPadding.right);
        setHeight(getContentView().getMeasuredHeight() + backgroundPadding.top + backgroundPadding.bottom);

        if (isShowing()) {
            // When already showing, only the size is updated against the anchor and the vertical
            // side is not recomputed.
            update(anchor, getWidth(), getHeight());
        } else {
            final Rect anchorRect = new Rect();
            final Rect root = new Rect();
            anchor.getGlobalVisibleRect(anchorRect);
            anchor.getWindowVisibleDisplayFrame(root);

            int yoff = 0;
            int vgravity;
            // Prefers below, then above; if neither fits, it opens toward the larger half and
            // shifts by yoff, so a frame of 0 to 1000, an anchor of 600 to 800 and a height of 700
            // give TOP with yoff 0 minus (600 minus 700) = 100.
            if (anchorRect.bottom + getHeight() <= root.bottom) {
                vgravity = Gravity.BOTTOM;
            } else if (anchorRect.top - getHeight() >= root.top) {
                vgravity = Gravity.TOP;
            } else if (anchorRect.centerY() < root.centerY()) {
                vgravity = Gravity.BOTTOM;
                yoff = root.bottom - (anchorRect.bottom + getHeight());
            } else {
                vgravity = Gravity.TOP;
                yoff = root.top - (anchorRect.top - getHeight());
            }

            setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
            showAsDropDown(anchor, 0, yoff, vgravity | gravity);
        }
    }

    /**
     * Width spec used by showAnchored; a subclass may override it to constrain width.
     */
    public int getUnspecifiedSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    // Rethrows any reflection failure unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
