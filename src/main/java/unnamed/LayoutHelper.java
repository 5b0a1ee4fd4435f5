package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/** Handed a view's window insets; returns the insets to pass on. */
public interface LayoutHelper {
    WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets);
}
