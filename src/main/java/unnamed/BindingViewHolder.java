package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of the app's RecyclerView view holders.
 */
public abstract class BindingViewHolder extends RecyclerView.ViewHolder {
    public BindingViewHolder(View itemView) {
        super(itemView);
    }
}
