/*
 * Card view showing a titled section with a chart, an optional icon button, an add button and
 * overlay text. The Context constructor inflates the layout, looks up five child views and stores
 * them in binding. The full constructor then fills those views from its arguments and inserts the
 * chart as the first child below a 40 dp top margin. The setters later change the title, overlay
 * text, icon button and listener through the same binding.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import io.sydarix.strong.R;

public final class SectionCardView extends MaterialCardView {
    public final WorkoutCsvImporter binding;
    public InteractionListener interactionListener;

    /**
     * z2 shows binding.first with a click action built from str2. z shows the add button, labelled
     * by section type, and hides the overlay. Otherwise the overlay shows only when the chart has
     * no entries or is a PlaceholderChart.
     */
    public SectionCardView(ContextWrapper hiltContextWrapper, SectionType sectionType, String str, LineChart sectionItem, boolean z, boolean z2, String str2) {
        this(hiltContextWrapper);
        WorkoutCsvImporter fourth = this.binding;
        TextView textView = (TextView) fourth.third;
        TextView textView2 = (TextView) fourth.second;
        MaterialButton materialButton = (MaterialButton) fourth.fourth;
        textView.setText(str);
        // getData must be non-null whenever z is false, because getEntryCount is called on its
        // result below.
        LineData data = sectionItem.getData();
        ImageButton imageButton = (ImageButton) fourth.first;
        if (z2) {
            imageButton.setVisibility(View.VISIBLE);
            imageButton.setOnClickListener(new ActionClickListener2(this, str2, (byte) 2));
        } else {
            imageButton.setVisibility(View.GONE);
        }
        if (z) {
            if (sectionType == SectionType.EXERCISES) {
                // Only EXERCISES gets the exercises label; every other section type uses the sets
                // label.
                materialButton.setText(getContext().getString(R.string.exercises_add));
            } else {
                materialButton.setText(getContext().getString(R.string.sets_add));
            }
            materialButton.setVisibility(View.VISIBLE);
            textView2.setVisibility(View.GONE);
            // The add button gets SectionClickListener type 1, while the base constructor gives
            // the zoom button type 0.
            materialButton.setOnClickListener(new SectionClickListener(this, (byte) 1));
        } else {
            // The overlay stays hidden only for a real chart that has entries; an empty or
            // placeholder chart shows it.
            if (data.getEntryCount() != 0 && !(sectionItem instanceof PlaceholderChart)) {
                materialButton.setVisibility(View.GONE);
                textView2.setVisibility(View.GONE);
            } else {
                materialButton.setVisibility(View.GONE);
                textView2.setVisibility(View.VISIBLE);
            }
        }
        // The chart spans the full width (-1 is MATCH_PARENT) at its own minimum height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, sectionItem.getMinimumHeight());
        // 40 dp is converted to pixels before it is used as the top margin.
        layoutParams.setMargins(0, CursorUtils.toPixels(DateHelper.dpToPx(40)), 0, 0);
        // Index 0 draws the chart before, and so beneath, the inflated children.
        addView(sectionItem, 0, layoutParams);
    }

    /**
     * Replaces any listener that the full constructor set on this button.
     */
    public void setFullscreenClickListener(View.OnClickListener onClickListener) {
        ((ImageButton) this.binding.first).setOnClickListener(onClickListener);
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE.
     */
    public void setFullscreenVisible(boolean z) {
        ((ImageButton) this.binding.first).setVisibility(z ? 0 : 8);
    }

    public void setOnInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * Takes a string resource id, not literal text.
     */
    public void setTextOverlay(int i) {
        ((TextView) this.binding.second).setText(i);
    }

    public void setTitle(String str) {
        ((TextView) this.binding.third).setText(str);
    }

    /**
     * Each lookup stores its id in i first, so a failed lookup reports the name of the view that
     * is missing.
     */
    public SectionCardView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.layout_section_card_view, this);
        int i = R.id.inStrongSectionExclude;
        ImageButton imageButton = (ImageButton) AppUtils.findChildViewById(this, R.id.inStrongSectionExclude);
        if (imageButton != null) {
            i = R.id.title;
            TextView textView = (TextView) AppUtils.findChildViewById(this, R.id.title);
            if (textView != null) {
                i = R.id.txtOverview;
                TextView textView2 = (TextView) AppUtils.findChildViewById(this, R.id.txtOverview);
                if (textView2 != null) {
                    i = R.id.zoomButton;
                    ImageButton imageButton2 = (ImageButton) AppUtils.findChildViewById(this, R.id.zoomButton);
                    if (imageButton2 != null) {
                        i = R.id.zzz;
                        MaterialButton materialButton = (MaterialButton) AppUtils.findChildViewById(this, R.id.zzz);
                        if (materialButton != null) {
                            this.binding = new WorkoutCsvImporter(this, imageButton, textView, textView2, imageButton2, materialButton);
                            // Width matches the parent (-1) and height wraps content (-2).
                            setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                            imageButton2.setOnClickListener(new SectionClickListener(this, (byte) 0));
                            return;
                        }
                    }
                }
            }
        }
        io.sentry.m.l("Missing required view with ID: ".concat(getResources().getResourceName(i)));
        // throw null raises a NullPointerException, so construction never finishes unless all five
        // views are found.
        throw null;
    }
}
