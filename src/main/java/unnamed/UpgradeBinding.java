package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Binds fragment_upgrade_unlocked for UpgradeFragment2: the yearly row (firstRow, its price in
 * titleView, its frame placeholderFrame), the forever row (secondRow, price in subtitleView, card),
 * the close image, the manage (firstAction) and restore (secondAction) buttons, the loading frame
 * and the entitlement texts and icon.
 */
public final class UpgradeBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final LinearLayout secondRow;
    public final MaterialCardView card;
    public final LinearLayout firstRow;
    public final FrameLayout placeholderFrame;
    public final ImageView actionImage;
    public final TextView subtitleView;
    public final FrameLayout stateFrame;
    public final Button firstAction;
    public final Button secondAction;
    public final TextView messageBody;
    public final ImageView iconView;
    public final TextView messageTitle;
    public final TextView titleView;

    public UpgradeBinding(ConstraintLayout root, LinearLayout secondRow, MaterialCardView card, LinearLayout firstRow, FrameLayout placeholderFrame, ImageView actionImage, TextView subtitleView, FrameLayout stateFrame, Button firstAction, Button secondAction, TextView messageBody, ImageView iconView, TextView messageTitle, TextView titleView) {
        this.root = root;
        this.secondRow = secondRow;
        this.card = card;
        this.firstRow = firstRow;
        this.placeholderFrame = placeholderFrame;
        this.actionImage = actionImage;
        this.subtitleView = subtitleView;
        this.stateFrame = stateFrame;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.messageBody = messageBody;
        this.iconView = iconView;
        this.messageTitle = messageTitle;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
