/*
 * Looks up the title TextView and the add icon once, when the holder is built; either one is null
 * if the layout lacks that id.
 */
package unnamed;

import android.view.View;
import io.sydarix.strong.R;
import android.widget.TextView;

public final class TitleViewHolder extends BaseViewHolder {
    public final TextView titleView;
    public final View iconView;

    public TitleViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.title);
        iconView = itemView.findViewById(R.id.add_icon);
    }
}
