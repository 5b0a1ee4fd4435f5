/*
 * Material card that inflates a card layout, checks that each required child view is present, and
 * wraps them in a binding. setTitle, setSubtitle, setMenuProvider, setView and the data flags only
 * store values in fields; invalidate() then pushes that stored state onto the bound views, so
 * callers must invalidate after changing them. The fullscreen, health icon and placeholder text
 * and action setters instead write to the bound views at once.
 */
package unnamed;

import androidx.core.view.MenuProvider;

import io.sydarix.strong.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class MediaCardView extends MaterialCardView {
    public final MediaCardBinding binding;
    /**
     * Horizontal margin in pixels, set from 16dp during construction.
     */
    public int margin;
    public MenuProvider menuProvider;
    public View contentView;
    /**
     * Layout params prepared by setView and used when invalidate re-adds the content view.
     */
    public ViewGroup.LayoutParams contentLayoutParams;
    public String title;
    public String subtitle;
    /**
     * Defaults to true, and isDataEmpty defaults to false, so a new card starts without the
     * placeholder.
     */
    public boolean isDataAccessible = true;
    public boolean isDataEmpty;
    public Widget widgetData;

    /**
     * Returns the content view stored by setView; it joins the card only on the next invalidate.
     */
    public View getView() {
        return contentView;
    }

    private Widget getWidgetData() {
        return widgetData;
    }

    public int getMargin() {
        return margin;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public View getPlaceholderAction() {
        return null;
    }

    public MediaCardView(Context context) {
        super(context, null);
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.layout_mediacard, this, false);
        addView(inflatedView);

        // id always holds the view currently being looked up, so a failed lookup leaves the
        // missing view's id here for the error message.
        int id = R.id.actionContainer;
        FrameLayout actionContainer = (FrameLayout) AppUtils.findChildViewById(inflatedView, R.id.actionContainer);
        if (actionContainer != null) {
            id = R.id.card_title;
            TextView cardTitle = (TextView) AppUtils.findChildViewById(inflatedView, R.id.card_title);
            if (cardTitle != null) {
                id = R.id.card_subtitle;
                TextView cardSubtitle = (TextView) AppUtils.findChildViewById(inflatedView, R.id.card_subtitle);
                if (cardSubtitle != null) {
                    id = R.id.card_menu;
                    ImageButton cardMenu = (ImageButton) AppUtils.findChildViewById(inflatedView, R.id.card_menu);
                    if (cardMenu != null) {
                        id = R.id.health_connect_rewind;
                        ImageView healthConnectRewind = (ImageView) AppUtils.findChildViewById(inflatedView, R.id.health_connect_rewind);
                        if (healthConnectRewind != null) {
                            id = R.id.modeToggle;
                            ImageButton modeToggle = (ImageButton) AppUtils.findChildViewById(inflatedView, R.id.modeToggle);
                            if (modeToggle != null) {
                                id = R.id.noDataActions;
                                LinearLayout noDataActions = (LinearLayout) AppUtils.findChildViewById(inflatedView, R.id.noDataActions);
                                if (noDataActions != null) {
                                    id = R.id.noDataText;
                                    TextView noDataText = (TextView) AppUtils.findChildViewById(inflatedView, R.id.noDataText);
                                    if (noDataText != null) {
                                        id = R.id.noDataView;
                                        LinearLayout noDataView = (LinearLayout) AppUtils.findChildViewById(inflatedView, R.id.noDataView);
                                        if (noDataView != null) {
                                            // Reached only when every required view was found; any
                                            // failed lookup falls through to the error path below.
                                            binding = new MediaCardBinding(actionContainer, cardTitle, cardSubtitle, cardMenu, healthConnectRewind, modeToggle, noDataActions, noDataText);
                                            margin = (int) AppUtils.dpToPx(context, 16.0f);
                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                            );
                                            // The margin is applied on the left and right only.
                                            // The card spans the parent's width and wraps its
                                            // height.
                                            layoutParams.setMargins(margin, 0, margin, 0);
                                            setLayoutParams(layoutParams);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the id left by the failed lookup to its resource name and logs it. throw null
        // then raises a NullPointerException, so construction fails.
        String missingId = inflatedView.getResources().getResourceName(id);
        io.sentry.m.l("Missing required view with ID: ".concat(missingId));
        throw null;
    }

    public void setDataAccessible(boolean isAccessible) {
        isDataAccessible = isAccessible;
    }

    public void setDataEmpty(boolean isEmpty) {
        isDataEmpty = isEmpty;
    }

    public void setMargin(int margin) {
        // Only updates the field; the layout margins set in the constructor are not touched here.
        this.margin = margin;
    }

    public MenuProvider getMenuProvider() {
        return menuProvider;
    }

    public void setFullscreenListener(OnClickListener listener) {
        binding.fullscreenButton.setOnClickListener(listener);
    }

    public void setFullscreenVisible(boolean isVisible) {
        binding.fullscreenButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setHealthConnectVisible(boolean isVisible) {
        binding.healthConnectIcon.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setMenuProvider(MenuProvider menuProvider) {
        this.menuProvider = menuProvider;
    }

    public void setPlaceholderAction(View action) {
        MediaCardBinding cardBinding = binding;
        LinearLayout placeholderContainer = cardBinding.placeholderContainer;
        // Keeps the first child of the placeholder container and drops the rest, so a new action
        // replaces the previous one instead of stacking. A null action just removes it.
        placeholderContainer.removeViews(1, placeholderContainer.getChildCount() - 1);
        if (action != null) {
            cardBinding.placeholderContainer.addView(action);
        }
    }

    public void setPlaceholderText(int text) {
        MediaCardBinding cardBinding = binding;
        // 0 is not a valid resource id, so it clears the text instead of being looked up.
        if (text == 0) {
            cardBinding.placeholderTextView.setText("");
        } else {
            cardBinding.placeholderTextView.setText(text);
        }
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setView(View child) {
        if (child == null) {
            contentView = null;
            contentLayoutParams = null;
        } else {
            // The content is laid out at full width and at the child's current height. The params
            // are kept for the next invalidate.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    child.getHeight()
            );
            contentView = child;
            contentLayoutParams = layoutParams;
        }
    }

    public void setWidgetData(Widget widgetData) {
        this.widgetData = widgetData;
    }

    @Override
    public final void invalidate() {
        super.invalidate();
        // May be called from the superclass constructor before the binding exists.
        if (binding == null) {
            return;
        }
        ImageButton cardMenu = binding.menuButton;
        FrameLayout actionContainer = binding.contentContainer;
        TextView cardSubtitle = binding.subtitleView;

        // A null or empty title leaves whatever text the title view already shows.
        if (title != null && !title.isEmpty()) {
            binding.titleView.setText(title);
        }

        if (subtitle != null && !subtitle.isEmpty()) {
            cardSubtitle.setVisibility(VISIBLE);
            cardSubtitle.setText(subtitle);
        } else {
            cardSubtitle.setVisibility(GONE);
        }

        if (menuProvider != null) {
            cardMenu.setVisibility(VISIBLE);
            // A new click listener is attached on each invalidate while a menu provider is set.
            cardMenu.setOnClickListener(new ClickListener(this, (byte) 15));
        } else {
            cardMenu.setVisibility(GONE);
        }

        // Emptying the container first means the content view is added only once, however many
        // times invalidate runs. A content view cleared by setView(null) disappears.
        actionContainer.removeAllViews();
        View widgetView = contentView;
        if (widgetView != null) {
            actionContainer.addView(widgetView, contentLayoutParams);
        }

        // The placeholder appears when the data is inaccessible or empty. The content stays in
        // place but is dimmed to 10% opacity.
        boolean showPlaceholder = !isDataAccessible || isDataEmpty;
        actionContainer.setAlpha(showPlaceholder ? 0.1f : 1.0f);
        binding.placeholderContainer.setVisibility(showPlaceholder ? VISIBLE : GONE);
    }
}
