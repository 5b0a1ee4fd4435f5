package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The single-line row of the add-widget sheet: a title and an icon.
 */
public final class CompactChartViewHolder extends BindingViewHolder {
    public ImageView icon;

    public TextView title;

    public CompactChartViewHolder(View itemView) {
        super(itemView);
    }
}
