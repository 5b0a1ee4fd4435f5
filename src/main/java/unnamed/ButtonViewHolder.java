package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A row that is a single view, such as a placeholder, an empty card or a footer button. With an
 * action, a click on the row runs it.
 */
public final class ButtonViewHolder extends BaseViewHolder {
    public final Function0 action;

    public ButtonViewHolder(View itemView) {
        this(itemView, null);
    }

    public ButtonViewHolder(View itemView, Function0 action) {
        super(itemView);
        this.action = action;
        if (action != null) {
            itemView.setOnClickListener(v -> action.invoke());
        }
    }
}
