package unnamed;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class CardBinding implements androidx.viewbinding.ViewBinding {

    public final byte kind;

    public final MaterialCardView root;

    public CardBinding(MaterialCardView root, byte kind) {
        this.kind = kind;
        this.root = root;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
