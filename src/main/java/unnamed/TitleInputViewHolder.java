package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * The holder of an editable title row (see MultiTextWatcher's default kind): updateTitle hears the
 * typed title, and sizedView follows the input's height.
 */
public final class TitleInputViewHolder extends RecyclerView.ViewHolder {
    public final TitleInputBinding binding;
    public Function1<String, ?> updateTitle;

    public TitleInputViewHolder(TitleInputBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** Gives sizedView the input's height, once the row has been laid out. */
    public void synchronizeHeight() {
        if (!itemView.isLaidOut()) {
            itemView.post(this::synchronizeHeight);
            return;
        }
        View sized = (View) binding.sizedView;
        if (sized != null && sized.getVisibility() == View.VISIBLE) {
            ViewGroup.LayoutParams params = sized.getLayoutParams();
            params.height = ((View) binding.titleInput).getHeight();
            sized.setLayoutParams(params);
        }
    }
}
