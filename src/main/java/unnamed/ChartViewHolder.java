/*
 * Keeps a list row's icon, subtitle and title views as public fields beside the row view handed to
 * the BindingViewHolder constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ChartViewHolder extends BindingViewHolder {
    public ImageView icon;

    public TextView subtitle;

    public TextView title;
    public ChartViewHolder(View itemView) {
        super(itemView);
    }
}
