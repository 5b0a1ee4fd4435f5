/*
 * Runnable that performs one control-bar action on a ControlsLayoutManager, chosen by the kind
 * byte given at construction. Kind 0 hides the controller. Kind 1 applies the current compact mode
 * to the footer, the progress view's margin and scrubber, and the visible buttons. Kind 2 moves
 * buttons between the primary bar and the overflow bar to fit the available width. Kinds 3 to 5
 * start hide animators, and any other kind sets display state 2. Only the target and kind are
 * stored, and both are final.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import io.sydarix.strong.R;
import java.util.ArrayList;
import java.util.Iterator;

public final class BarVisibilityTask implements Runnable {
    /**
     * Selects the branch in run(); 0 to 5 have their own cases, and every other value, negatives
     * included, falls to the default.
     */
    public final byte kind;
    public final ControlsLayoutManager target;

    public BarVisibilityTask(ControlsLayoutManager target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ControlsLayoutManager target = this.target;
        switch (kind) {
            case 0:
                target.hideController();
                return;
            case 1:
                View contentView = target.progressView;
                View footerView = target.compactControls;
                if (footerView != null) {
                    // Compact controls show only in compact mode; INVISIBLE rather than GONE keeps
                    // their layout space reserved.
                    footerView.setVisibility(target.compactMode ? View.VISIBLE : View.INVISIBLE);
                }
                if (contentView != null) {
                    int dimensionPixelSize = target.controlsView.getResources().getDimensionPixelSize(R.dimen.exo_styled_bottom_bar_height);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
                    if (marginLayoutParams != null) {
                        // In compact mode the progress view gets no bottom margin; otherwise it is
                        // lifted by the styled bottom bar height.
                        marginLayoutParams.bottomMargin = target.compactMode ? 0 : dimensionPixelSize;
                        contentView.setLayoutParams(marginLayoutParams);
                    }
                    if (contentView instanceof TimeBarView) {
                        TimeBarView overlayView = (TimeBarView) contentView;
                        Rect rect = overlayView.seekBounds;
                        ValueAnimator valueAnimator = overlayView.scrubberAnimator;
                        // Compact mode hides the scrubber outright, and any running scrubber
                        // animation is cancelled first so it cannot overwrite the scale set here.
                        if (target.compactMode) {
                            if (valueAnimator.isStarted()) {
                                valueAnimator.cancel();
                            }
                            overlayView.scrubberHidden = true;
                            overlayView.scrubberScale = 0.0f;
                            // Only the seek bounds are invalidated, so the redraw is limited to
                            // that rectangle.
                            overlayView.invalidate(rect);
                        } else {
                            // Outside compact mode the scrubber follows display state: state 1
                            // leaves it unhidden at scale 0, state 3 leaves it untouched, and
                            // every other state shows it at full scale 1.
                            byte b = target.displayState;
                            if (b == 1) {
                                if (valueAnimator.isStarted()) {
                                    valueAnimator.cancel();
                                }
                                overlayView.scrubberHidden = false;
                                overlayView.scrubberScale = 0.0f;
                                overlayView.invalidate(rect);
                            } else if (b != 3) {
                                if (valueAnimator.isStarted()) {
                                    valueAnimator.cancel();
                                }
                                overlayView.scrubberHidden = false;
                                overlayView.scrubberScale = 1.0f;
                                overlayView.invalidate(rect);
                            }
                        }
                    }
                }
                Iterator it = target.visibleButtons.iterator();
                while (it.hasNext()) {
                    View view = (View) it.next();
                    // Buttons for which hiddenInCompactMode is true become INVISIBLE in compact
                    // mode; all other buttons, and all buttons outside compact mode, become
                    // VISIBLE.
                    view.setVisibility((target.compactMode && ControlsLayoutManager.hiddenInCompactMode(view)) ? View.INVISIBLE : View.VISIBLE);
                }
                return;
            case 2:
                ValueAnimator showAnimator = target.showOverflowAnimator;
                View indicator = target.overflowToggle;
                View bar = target.controlsView;
                ViewGroup listView = target.primaryBar;
                ViewGroup overflowList = target.overflowBar;
                if (overflowList != null && listView != null) {
                    // Available width is the controls view width minus its left and right padding.
                    int width = (bar.getWidth() - bar.getPaddingLeft()) - bar.getPaddingRight();
                    // Moves every primary-bar child except the last to the front of the overflow
                    // bar and keeps their order. For example, primary [A, B, C, X] becomes [X],
                    // and A, B, C go ahead of the overflow's existing children. The last child of
                    // each bar stays in place.
                    while (listView.getChildCount() > 1) {
                        View child = listView.getChildAt(listView.getChildCount() - 2);
                        listView.removeViewAt(listView.getChildCount() - 2);
                        overflowList.addView(child, 0);
                    }
                    if (indicator != null) {
                        indicator.setVisibility(View.GONE);
                    }
                    // Required width is the time label plus every overflow child except its last.
                    // For example, a 100px label and three 50px buttons need 250px.
                    int currentWidth = ControlsLayoutManager.widthWithMargins(target.timeLabel);
                    for (int i2 = 0; i2 < overflowList.getChildCount() - 1; i2++) {
                        currentWidth += ControlsLayoutManager.widthWithMargins(overflowList.getChildAt(i2));
                    }
                    // When the buttons do not fit, the overflow toggle is shown and its width is
                    // added. Buttons are then taken from the front of the overflow bar until the
                    // total fits. For example, with width 200 and a 30px toggle, 280 drops to 230
                    // after A and to 180 after B, so A and B are taken.
                    if (currentWidth > width) {
                        if (indicator != null) {
                            indicator.setVisibility(View.VISIBLE);
                            currentWidth += ControlsLayoutManager.widthWithMargins(indicator);
                        }
                        ArrayList<View> arrayList = new ArrayList<>();
                        for (int i3 = 0; i3 < overflowList.getChildCount() - 1; i3++) {
                            View child = overflowList.getChildAt(i3);
                            currentWidth -= ControlsLayoutManager.widthWithMargins(child);
                            arrayList.add(child);
                            if (currentWidth <= width) {
                                break;
                            }
                        }
                        if (!arrayList.isEmpty()) {
                            // The taken buttons are exactly the first arrayList.size() overflow
                            // children, and they must be detached before re-adding, because a view
                            // that still has a parent cannot be added to another.
                            overflowList.removeViews(0, arrayList.size());
                            for (int i4 = 0; i4 < arrayList.size(); i4++) {
                                // Each insert goes just before the primary bar's last child, so
                                // the moved buttons keep their order ahead of it.
                                listView.addView((View) arrayList.get(i4), listView.getChildCount() - 1);
                            }
                        }
                        return;
                    }
                    // When everything fits, the overflow is hidden only if its button is visible
                    // and the hide animator is idle. The show animator is cancelled first.
                    View overflowButton = target.overflowButton;
                    if (overflowButton == null || overflowButton.getVisibility() != View.VISIBLE || target.hideOverflowAnimator.isStarted()) {
                        return;
                    }
                    showAnimator.cancel();
                    target.hideOverflowAnimator.start();
                }
                return;
            case 3:
                // Kinds 3 and 4 each start a single hide animator.
                target.hideAllBarsAnimator.start();
                return;
            case 4:
                target.hideProgressBarAnimator.start();
                return;
            case 5:
                target.hideMainBarAnimator.start();
                // Kind 5 starts the main-bar hide, then schedules hideProgressBarTask 2000 ms
                // later, so the progress bar hides in a second step.
                target.postDelayed(target.hideProgressBarTask, 2000L);
                return;
            default:
                // Reached for any kind outside 0 to 5.
                target.setDisplayState(2);
                return;
        }
    }
}
