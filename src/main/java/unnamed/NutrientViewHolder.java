/*
 * Builds the card's content once per holder. A TrendChartView is made, given a minimum height and
 * set into the card, and the placeholder button is wired to the upgrade launcher. The toggle and
 * delete actions are stored but not used in this file.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.material.button.MaterialButton;

import io.sydarix.strong.R;

/**
 * A body-measurement chart card (StatsAdapter view type 8). Locked cards offer the upgrade as
 * their placeholder action; the card menu toggles or deletes the widget.
 */
public final class NutrientViewHolder extends BaseViewHolder {
    public final MediaCardView card;
    public final ActivityResultLauncher upgradeLauncher;
    public final NavigationAction toggleAction;
    public final NavigationAction deleteAction;
    public final TrendChartView chart;
    public final MaterialButton placeholderAction;

    public NutrientViewHolder(MediaCardView card, ActivityResultLauncher upgradeLauncher, NavigationAction toggleAction, NavigationAction deleteAction) {
        super(card);
        this.card = card;
        this.upgradeLauncher = upgradeLauncher;
        this.toggleAction = toggleAction;
        this.deleteAction = deleteAction;
        this.chart = new TrendChartView(card.getContext());
        // dpToPx scales 175 dp by the screen density and the int cast drops any fraction, so at
        // density 2.625 the 459.375 px becomes 459.
        chart.setMinimumHeight((int) ToastUtils.dpToPx(card.getContext(), 175.0F));
        card.setView(chart);
        this.placeholderAction = ActionMenuProvider.placeholderButton(card, R.string.all__upgrade, null);
        placeholderAction.setOnClickListener(view -> upgradeLauncher.launch(new UpgradeArgs(2), null));
    }
}
