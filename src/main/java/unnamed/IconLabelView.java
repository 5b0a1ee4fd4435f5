/*
 * A cell that shows either a text label or an icon, never both. Each constructor stores one of the
 * two and calls bindViews. bindViews inflates the layout, finds the icon and text children, and
 * keeps them in a binding. With a non-empty label it shows the text with auto-size presets; with
 * an empty label it shows the drawable instead. Both children are made non-clickable, and this
 * frame gets the selectable background. collapsedY and secondaryButtons are plain state kept for
 * callers.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;
import io.sydarix.strong.util.UIUtil;

public final class IconLabelView extends FrameLayout {
    public IconLabelBinding binding;
    /**
     * Starts as an empty array rather than null, so callers can loop over it without a null check.
     */
    public IconLabelView[] secondaryButtons = new IconLabelView[0];
    public final String label;
    public float collapsedY;
    /**
     * Read only in the icon branch of bindViews; the label constructor leaves it 0.
     */
    public int iconResId;

    public IconLabelView(Context context, int icon) {
        super(context);
        // An empty label is what sends bindViews down the icon branch.
        this.label = "";
        this.iconResId = icon;
        bindViews();
    }

    public IconLabelView(Context context, String label) {
        super(context);
        this.label = label;
        bindViews();
    }

    public final void bindViews() {
        // Using this as the root attaches the inflated children directly to this frame, so the
        // lookups below find them among its children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_icon_with_label, this);

        int viewId = R.id.icon_with_label_icon;
        ImageView iconView = ViewBindings.findChildViewById(this, R.id.icon_with_label_icon);
        // When a required child is missing, the message with its resource name goes to
        // io.sentry.m.l and bindViews returns. In that case binding stays unset, and no layout
        // params or background are applied.
        if (iconView == null) {
            String resourceName = getResources().getResourceName(viewId);
            io.sentry.m.l("Missing required view with ID: ".concat(resourceName));
            return;
        }

        int labelViewId = R.id.icon_with_label_text;
        TextView labelView = ViewBindings.findChildViewById(this, R.id.icon_with_label_text);
        if (labelView == null) {
            String resourceName = getResources().getResourceName(labelViewId);
            io.sentry.m.l("Missing required view with ID: ".concat(resourceName));
            return;
        }

        IconLabelBinding binding = new IconLabelBinding(this, iconView, labelView);
        this.binding = binding;

        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the cell fills the parent's width at a
        // fixed height of 48dp converted to pixels.
        int iconWidth = -1;
        int iconHeight = (int) UIUtil.dpToPixels(getContext(), 48F);
        setLayoutParams(new ViewGroup.LayoutParams(iconWidth, iconHeight));

        // A non-empty label shows the text; otherwise the icon is shown.
        String label = this.label;
        if (label.length() > 0) {
            IconLabelBinding textBinding = this.binding;
            // binding was assigned just above, so none of the null checks on this path can reach
            // the throwUninitialized branch.
            if (textBinding != null) {
                textBinding.labelView.setVisibility(View.VISIBLE);
            } else {
                Objects2.throwUninitialized("binding");
                throw null;
            }
            IconLabelBinding iconBinding = this.binding;
            if (iconBinding != null) {
                iconBinding.iconView.setVisibility(View.GONE);
            } else {
                Objects2.throwUninitialized("binding");
                throw null;
            }
            IconLabelBinding textViewBinding = this.binding;
            if (textViewBinding != null) {
                textViewBinding.labelView.setText(label);
            } else {
                Objects2.throwUninitialized("binding");
                throw null;
            }
            IconLabelBinding textCompatBinding = this.binding;
            if (textCompatBinding != null) {
                DateHelper.setAutoSizePresets(textCompatBinding.labelView, 10, 11, 12);
            } else {
                Objects2.throwUninitialized("binding");
                throw null;
            }
        } else {
            IconLabelBinding textBinding = this.binding;
            if (textBinding != null) {
                textBinding.labelView.setVisibility(View.GONE);
            } else {
                Objects2.throwUninitialized("binding");
                throw null;
            }
            IconLabelBinding iconBinding = this.binding;
            if (iconBinding != null) {
                iconBinding.iconView.setVisibility(View.VISIBLE);
            } else {
                Objects2.throwUninitialized("binding");
                throw null;
            }
            IconLabelBinding imageBinding = this.binding;
            if (imageBinding != null) {
                // iconResId must be a valid drawable id; with the icon constructor it is the id
                // passed in.
                imageBinding.iconView.setImageDrawable(getContext().getDrawable(this.iconResId));
            } else {
                Objects2.throwUninitialized("binding");
                throw null;
            }
        }

        IconLabelBinding textViewBinding = this.binding;
        if (textViewBinding != null) {
            // With both children non-clickable, clicks fall through to this frame, which shows the
            // selectable background.
            textViewBinding.labelView.setClickable(false);
        } else {
            Objects2.throwUninitialized("binding");
            throw null;
        }

        IconLabelBinding iconViewBinding = this.binding;
        if (iconViewBinding != null) {
            iconViewBinding.iconView.setClickable(false);
        } else {
            Objects2.throwUninitialized("binding");
            throw null;
        }

        setBackgroundResource(R.drawable.selectable_item_background);
    }

    public final float getCollapsedY() {
        return this.collapsedY;
    }

    public final IconLabelView[] getSecondaryButtons() {
        return this.secondaryButtons;
    }

    public final void setCollapsedY(float f) {
        this.collapsedY = f;
    }

    /**
     * The array is stored as given, not copied.
     */
    public final void setSecondaryButtons(IconLabelView[] iconLabelViews) {
        this.secondaryButtons = iconLabelViews;
    }
}
