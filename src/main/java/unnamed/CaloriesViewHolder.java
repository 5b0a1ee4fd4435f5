package unnamed;


import com.google.android.material.button.MaterialButton;

/**
 * The calories-this-week card (StatsAdapter view type 6). The placeholder action opens the
 * Health Connect settings; the card menu edits or deletes the widget.
 */
public final class CaloriesViewHolder extends BaseViewHolder {
    public final MediaCardView card;
    public final SwitchedAction healthConnectAction;
    public final NavigationAction editAction;
    public final NavigationAction deleteAction;
    public final CaloriesBarChart chart;
    public final MaterialButton placeholderAction;

    public CaloriesViewHolder(MediaCardView card, SwitchedAction healthConnectAction, NavigationAction editAction, NavigationAction deleteAction) {
        super(card);
        this.card = card;
        this.healthConnectAction = healthConnectAction;
        this.editAction = editAction;
        this.deleteAction = deleteAction;
        this.chart = new CaloriesBarChart(card.getContext());
        chart.setMinimumHeight((int) ToastUtils.dpToPx(card.getContext(), 175.0F));
        card.setView(chart);
        this.placeholderAction = ActionMenuProvider.placeholderButton(card, 0, healthConnectAction);
    }
}
