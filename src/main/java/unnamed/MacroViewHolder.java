package unnamed;

import com.google.android.material.button.MaterialButton;

/**
 * The daily-macros card (StatsAdapter view type 5). The placeholder action opens the Health
 * Connect settings; the card menu edits or deletes the widget.
 */
public final class MacroViewHolder extends BaseViewHolder {
    public final MediaCardView card;
    public final SwitchedAction healthConnectAction;
    public final NavigationAction editAction;
    public final NavigationAction deleteAction;
    public final NutrientProgressView progressView;
    public final MaterialButton placeholderAction;

    public MacroViewHolder(MediaCardView card, SwitchedAction healthConnectAction, NavigationAction editAction, NavigationAction deleteAction) {
        super(card);
        this.card = card;
        this.healthConnectAction = healthConnectAction;
        this.editAction = editAction;
        this.deleteAction = deleteAction;
        this.progressView = new NutrientProgressView(card.getContext());
        card.setView(progressView);
        this.placeholderAction = ActionMenuProvider.placeholderButton(card, 0, healthConnectAction);
    }
}
