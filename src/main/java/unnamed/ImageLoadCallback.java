package unnamed;

import com.squareup.picasso.Callback;

import io.sydarix.strong.common.ThumbnailView;

/**
 * ThumbnailView's load callback: a loaded image replaces the text fallback; on an error the text
 * stays. The second argument is the number the caller passes with it (25 for ThumbnailView.bind).
 */
public final class ImageLoadCallback implements Callback {
    private final ThumbnailView view;

    public ImageLoadCallback(ThumbnailView view, int id) {
        this.view = view;
    }

    @Override
    public void onSuccess() {
        ThumbnailView.show(view);
    }

    @Override
    public void onError(Exception e) {
    }
}
