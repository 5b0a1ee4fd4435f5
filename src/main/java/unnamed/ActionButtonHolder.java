/*
 * Holds a media card, a result launcher and two navigation actions, and builds a placeholder
 * MaterialButton from the chart_card_view_action layout whose clicks go to a ClickDispatcher bound
 * to this holder.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import io.sydarix.strong.R;

public final class ActionButtonHolder extends BaseViewHolder {
    public final MediaCardView card;
    public final ActivityResultLauncher presenter;
    public final NavigationAction startState;
    public final NavigationAction endState;
    public final MaterialButton placeholderAction;

    public ActionButtonHolder(MediaCardView container, ActivityResultLauncher presenter, NavigationAction startState, NavigationAction endState) {
        super(container);
        this.card = container;
        this.presenter = presenter;
        this.startState = startState;
        this.endState = endState;
        // Inflated with no parent, so the layout's root must itself be a MaterialButton or the
        // cast below fails with a ClassCastException.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.chart_card_view_action, null, false);
        if (view == null) {
            io.sentry.m.l("rootView");
            // A null inflation result is reported under the name rootView, and throw null then
            // raises a NullPointerException.
            throw null;
        }

        MaterialButton button = (MaterialButton) view;
        button.setOnClickListener(new ClickDispatcher(this, (byte) 18));
        this.placeholderAction = button;
    }
}
