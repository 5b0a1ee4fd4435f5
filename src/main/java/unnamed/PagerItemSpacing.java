package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spaces the pages of a pager: each page gets half of spacing (px) on both sides. */
public final class PagerItemSpacing extends RecyclerView.ItemDecoration {
    public final int spacing;

    public PagerItemSpacing(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing / 2;
        outRect.right = spacing / 2;
    }
}
