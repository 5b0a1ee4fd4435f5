package unnamed;

import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Callbacks of the settings screen that hold no state: kind 27 receives the import picker's
 * result, kind 28 pads the screen's root by the system bars (top and sides), kind 29 pads the last
 * row by the bottom bar.
 */
public final class StatelessCallback implements ActivityResultCallback<Object>, OnApplyWindowInsetsListener {
    public final byte kind;

    public StatelessCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The picked document, or null when the picker was closed without a choice.
        Log.i("Settings", "import picked: " + result);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        if (kind == 29) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        } else {
            view.setPadding(bars.left, bars.top, bars.right, view.getPaddingBottom());
        }
        return insets;
    }
}
