package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Pads a screen's view by the system bars' insets and passes the insets on unconsumed. The kind
 * number given by callers does not change what it does.
 */
public final class WindowInsetsHandler implements View.OnApplyWindowInsetsListener {
    public final int kind;

    public WindowInsetsHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        android.graphics.Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        view.setPaddingRelative(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
