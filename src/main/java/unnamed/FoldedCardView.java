package unnamed;

import android.content.Context;

import com.google.android.material.card.MaterialCardView;

/**
 * A card whose menu item runs its listener's action (MenuItemClickHandler kind 0). Nothing builds
 * one or sets its listener.
 */
public class FoldedCardView extends MaterialCardView {
    public ActionListener interactionListener;

    public FoldedCardView(Context context) {
        super(context);
    }

    public interface ActionListener {
        void onAction();
    }
}
