/*
 * Material card that frames a widget's content view with a title, an optional subtitle, an
 * overflow menu and a placeholder. The setters only store values, and invalidate() pushes them
 * into the inflated child views, so callers set everything first and call invalidate() after each
 * change. The content view sits in a container that is dimmed while the placeholder shows, and
 * overflow choices are reported as indexes through OptionListener.
 */
package io.sydarix.strong.main.profile.widgets;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.card.MaterialCardView;

import io.sydarix.strong.R;
import io.sydarix.strong.data.models.realm.Widget;
import io.sydarix.strong.ui.popup.StrongPopupMenu;
import io.sydarix.strong.util.UIUtil;

public class ViewWrapperCardView extends MaterialCardView {

    /**
     * Receives the chosen label's index, counted from 0, and the number of labels.
     */
    public interface OptionListener {
        void onOptionClicked(int optionIndex, int optionsCount);
    }

    FrameLayout viewContainer;

    TextView titleField;

    TextView subtitleField;

    ImageButton moreButton;

    TextView placeholderField;

    LinearLayout placeholderLayout;

    private int margin;

    private OptionListener optionListener;

    private String title;
    private String subtitle;
    private View view;
    private ViewGroup.LayoutParams params;
    /**
     * Stored for callers only; invalidate() does not read it.
     */
    private Widget widgetData;
    private int[] optionLabels;
    private int placeholderText;
    private View placeholderAction;

    /**
     * Both default to false, so a fresh card shows the placeholder until setDataAccessible(true)
     * is called.
     */
    private boolean isDataAccessible;
    private boolean isDataEmpty;

    public ViewWrapperCardView(Context context) {
        super(context);
        inflate(context, R.layout.card_view_wrapper, this);
        viewContainer = findViewById(R.id.chart_container);
        titleField = findViewById(R.id.chart_title);
        subtitleField = findViewById(R.id.chart_subtitle);
        moreButton = findViewById(R.id.more_menu_button);
        placeholderField = findViewById(R.id.placeholder_text);
        placeholderLayout = findViewById(R.id.placeholder_layout);

        // A horizontal margin of 16dp converted to pixels, applied on the left and right through
        // LinearLayout parameters.
        margin = (int) UIUtil.dpToPixels(context, 16f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin, 0, margin, 0);
        setLayoutParams(layoutParams);
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        if (view != null) {
            // The height comes from getHeight(), or wraps the content if the view has not been laid out.
            int height = view.getHeight() > 0 ? view.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
            // The view fills the container's width and is attached only at the next invalidate().
            setView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            setView(null, null);
        }
    }

    /**
     * Stores both values without touching the container; a null view leaves the container empty
     * after the next invalidate().
     */
    public void setView(View view, ViewGroup.LayoutParams params) {
        this.view = view;
        this.params = params;
    }

    public Widget getWidgetData() {
        return widgetData;
    }

    public void setWidgetData(Widget widgetData) {
        this.widgetData = widgetData;
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // Views are not bound yet while the superclass constructor runs
        if (titleField == null || subtitleField == null || placeholderField == null) return;

        // An empty or null title leaves the previous text in place, while an empty subtitle hides
        // its field.
        if (title != null && !title.isEmpty()) {
            titleField.setText(title);
        }

        if (subtitle != null && !subtitle.isEmpty()) {
            subtitleField.setVisibility(VISIBLE);
            subtitleField.setText(subtitle);
        } else {
            subtitleField.setVisibility(GONE);
        }

        // Zero means no placeholder text was set, so the layout's own text stays.
        if (placeholderText != 0) {
            placeholderField.setText(placeholderText);
        }

        // optionLabels must have been set, even to an empty array, before this runs, because its
        // length is read here.
        if (optionLabels.length > 0) {
            moreButton.setVisibility(VISIBLE);
            moreButton.setOnClickListener(view -> {
                PopupMenu popup = new StrongPopupMenu(getContext(), view);
                for (int i = 0; i < optionLabels.length; i++) {
                    // Each item's id is its label index, so with three labels a tap on the second
                    // reports (1, 3).
                    popup.getMenu().add(Menu.NONE, i, Menu.NONE, optionLabels[i]);
                }
                popup.setOnMenuItemClickListener(menuItem -> {
                    // The listener is read at tap time, so it may be set after invalidate().
                    if (optionListener != null) {
                        optionListener.onOptionClicked(menuItem.getItemId(), optionLabels.length);
                    }
                    return true;
                });
                popup.show();
            });

        } else {
            moreButton.setVisibility(GONE);
        }

        // Clearing first lets invalidate() run repeatedly, because Android rejects adding a view
        // that already has a parent.
        viewContainer.removeAllViews();
        if (view != null) {
            viewContainer.addView(view, params);
        }

        // Example: accessible, non-empty data gives full opacity and hides the placeholder; in
        // every other case the chart stays at 10% opacity behind the placeholder.
        boolean showPlaceholder = !isDataAccessible || isDataEmpty;

        viewContainer.setAlpha(showPlaceholder ? 0.1f : 1f);
        placeholderLayout.setVisibility(showPlaceholder ? VISIBLE : GONE);

        // Keep the placeholder text (first child) and replace any previous action view
        placeholderLayout.removeViews(1, placeholderLayout.getChildCount() - 1);
        // The action is re-added after the removal above, so repeated calls never stack copies.
        if (placeholderAction != null) {
            placeholderLayout.addView(placeholderAction);
        }
    }

    public boolean isDataAccessible() {
        return isDataAccessible;
    }

    public void setDataAccessible(boolean dataAccessible) {
        isDataAccessible = dataAccessible;
    }

    public boolean isDataEmpty() {
        return isDataEmpty;
    }

    public void setDataEmpty(boolean dataEmpty) {
        isDataEmpty = dataEmpty;
    }

    public int[] getOptionLabels() {
        return optionLabels;
    }

    public void setOptionLabels(int[] optionLabels) {
        this.optionLabels = optionLabels;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setOptionListener(OptionListener optionListener) {
        this.optionListener = optionListener;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public View getPlaceholderAction() {
        return placeholderAction;
    }

    public void setPlaceholderAction(View placeholderAction) {
        this.placeholderAction = placeholderAction;
    }

    public int getPlaceholderText() {
        return placeholderText;
    }

    public void setPlaceholderText(int placeholderText) {
        this.placeholderText = placeholderText;
    }
}
