package unnamed;

import android.view.View;

/**
 * Clicks of a SectionCardView's own buttons: kind 0 the zoom button, kind 1 the add button.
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
        // Nothing in the code shows what either button does beyond being clickable.
    }
}
