/*
 * Builds a template card's views in code and keeps references to its parts for binding. inflate
 * creates a MaterialCardView spanning the parent's width and holding a RelativeLayout. Inside it,
 * a horizontal row places the title beside the action button, and the subtitle sits below that
 * row. The parent only supplies the context; the card is returned unattached, and getRoot hands it
 * out.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * The views of a template card (ItemListAdapter's templates, CalendarDayAdapter's days): a card
 * holding a header row (title and action button) with a subtitle below it. Built in code.
 */
public final class TemplateCardBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView card;
    public final LinearLayout headerRow;
    public final TextView title;
    public final ImageButton actionButton;
    public final TextView subtitle;

    public TemplateCardBinding(MaterialCardView card, LinearLayout headerRow, TextView title, ImageButton actionButton, TextView subtitle) {
        this.card = card;
        this.headerRow = headerRow;
        this.title = title;
        this.actionButton = actionButton;
        this.subtitle = subtitle;
    }

    public static TemplateCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Context context = parent.getContext();
        MaterialCardView card = new MaterialCardView(context);
        // RecyclerView.LayoutParams, because the card is used as a list row: full width, height
        // from its content.
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RelativeLayout content = new RelativeLayout(context);
        LinearLayout headerRow = new LinearLayout(context);
        // The row needs an id so that the subtitle's BELOW rule can refer to it.
        headerRow.setId(View.generateViewId());
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        TextView title = new TextView(context);
        // Width 0 with weight 1 gives the title whatever space the button leaves, so a long title
        // cannot push the button out of the row.
        headerRow.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageButton actionButton = new ImageButton(context);
        headerRow.addView(actionButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(headerRow, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView subtitle = new TextView(context);
        RelativeLayout.LayoutParams below = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Without this rule the RelativeLayout would draw the subtitle over the header row at the
        // top left.
        below.addRule(RelativeLayout.BELOW, headerRow.getId());
        content.addView(subtitle, below);
        card.addView(content);
        return new TemplateCardBinding(card, headerRow, title, actionButton, subtitle);
    }

    @Override
    public View getRoot() {
        return card;
    }
}
