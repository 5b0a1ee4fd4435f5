/*
 * Serves ExerciseDetailActivity in two roles. As a window-insets listener, it pads the activity's
 * root layout by the insets. As a LiveData observer, it closes the activity when true arrives. The
 * activity must have its binding in place before insets are dispatched.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;

import io.sydarix.strong.ui.main.exercises.exercise_detail.ExerciseDetailActivity;

public final class ExerciseDetailListener implements OnApplyWindowInsetsListener, Observer {
	public final ExerciseDetailActivity activity;

	public ExerciseDetailListener(ExerciseDetailActivity exerciseDetailActivity) {
		this.activity = exerciseDetailActivity;
	}

	@Override
	public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
		ExerciseDetailActivity exerciseDetailActivity = this.activity;
		// Only insets for type mask 1 are read, and all four sides become padding.
		Insets insets = windowInsetsCompat.getInsets(1);
		((LinearLayout) exerciseDetailActivity.binding.first).setPadding(insets.left, insets.top, insets.right, insets.bottom);
		// The insets are returned unconsumed, so child views still receive them.
		return windowInsetsCompat;
	}

	@Override
	public final void onChanged(Object obj) {
		ExerciseDetailActivity exerciseDetailActivity = this.activity;
		// The observed value must be a Boolean; false leaves the activity open.
		if (((Boolean) obj).booleanValue()) {
			exerciseDetailActivity.finish();
		}
	}
}
