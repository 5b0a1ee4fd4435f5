/*
 * Callback that marks a TextView activated exactly when its text parses to the stored float, and
 * deactivated otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectedValueMatcher implements Function1 {
	public final float value;

	public SelectedValueMatcher(float value) {
		this.value = value;
	}

	@Override
	public final Object invoke(Object target) {
		View v = (View) target;
		v.getClass();
		TextView textView = (TextView) v;
		// Exact float comparison: with value 2.5, both "2.5" and "2.50" activate the view, and
		// text that is not a number throws NumberFormatException.
		textView.setActivated(Float.parseFloat(textView.getText().toString()) == value);
		return Unit.INSTANCE;
	}
}
