package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * An activity told when the soft keyboard opens or closes. The keyboard counts as open when it
 * covers more than 15% of the window.
 */
public abstract class KeyboardAwareActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {
    public boolean keyboardVisible = false;
    public int keyboardHeight = 0;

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
}
