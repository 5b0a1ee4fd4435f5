package unnamed;

import com.squareup.picasso.Callback;

/** A Picasso load callback that needs nothing done when the load ends. */
public final class ImageCallbacks implements Callback {
    public final byte kind;

    public ImageCallbacks(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
    }
}
