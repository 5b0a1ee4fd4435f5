package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

/**
 * An activity told when the soft keyboard opens or closes. The keyboard counts as open when it
 * covers more than 15% of the window.
 */
public abstract class KeyboardAwareActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {
    public boolean keyboardVisible = false;
    /** Set by a screen that applied its own theme (a dialog's) over the app theme. */
    public boolean themeApplied = false;
    public int keyboardHeight = 0;
    /** How a screen moves its content out of the keyboard's way. */
    public final DecelerateInterpolator keyboardInterpolator = new DecelerateInterpolator();
    public final long keyboardAnimationDuration = 200L;
    /** A touch outside the focused field hides the soft keyboard, unless a screen turns this off. */
    public boolean dismissKeyboardOnTouch = true;

    /** keyboardHeight is 0 when the keyboard is hidden. */
    public abstract void onKeyboardVisibilityChanged(int keyboardHeight, boolean isVisible);

    @Override
    public void onStart() {
        super.onStart();
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        View root = getWindow().getDecorView().getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int covered = root.getHeight() - visible.bottom;
        boolean isVisible = covered > root.getHeight() * 0.15f;
        int height = isVisible ? covered : 0;
        if (isVisible != keyboardVisible || height != keyboardHeight) {
            keyboardVisible = isVisible;
            keyboardHeight = height;
            onKeyboardVisibilityChanged(height, isVisible);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View focused = getCurrentFocus();
        if (dismissKeyboardOnTouch && keyboardVisible && focused != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            Rect bounds = new Rect();
            focused.getGlobalVisibleRect(bounds);
            if (!bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
