package unnamed;

import android.content.Intent;
import android.view.View;

import io.sydarix.strong.ui.store.UpgradeActivity;

/**
 * Clicks of a SectionCardView's own buttons: kind 0 the zoom button, kind 1 the add button (shown
 * on a locked card: a free user's placeholder chart).
 */
public final class SectionClickListener implements View.OnClickListener {
    public final SectionCardView card;
    public final byte kind;

    public SectionClickListener(SectionCardView card, byte kind) {
        this.card = card;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The locked card's button leads to the upgrade screen, as the older chart card's upgrade
        // button did; nothing in the code shows what the zoom button does.
        if (kind == 1) {
            card.getContext().startActivity(new Intent(card.getContext(), UpgradeActivity.class).putExtra("page", 2));
        }
    }
}
