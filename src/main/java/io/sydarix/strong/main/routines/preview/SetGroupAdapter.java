/*
 * Lists a workout's set groups in a RecyclerView, optionally led by one header row showing the
 * last-performed text. The header exists only when lastPerformedString is non-empty, and
 * getItemCount, getItemViewType and getPosition all apply that same test. With a header, each
 * adapter position maps to the data index one below it. setData must run before the list is laid
 * out, because it supplies the Context, padding and header text that the other methods read.
 */
package io.sydarix.strong.main.routines.preview;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;
import io.sydarix.strong.data.models.strong.StrongSetGroup;
import io.sydarix.strong.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class SetGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_EXERCISE = 1;

    /**
     * Holds the adapter's own list, cleared and refilled by setData, so later changes to the
     * caller's list don't affect it.
     */
    private List<StrongSetGroup> data = new ArrayList<>();
    private Context context;
    /**
     * 16dp converted to pixels in setData and applied to all four sides of the header.
     */
    private int padding;

    private String lastPerformedString;

    public void setData(Context context, List<StrongSetGroup> data, String lastPerformedString) {
        this.context = context;
        // setData does not notify the adapter; the caller has to refresh the list afterwards.
        this.data.clear();
        this.data.addAll(data);

        this.lastPerformedString = lastPerformedString;

        padding = (int) UIUtil.dpToPixels(context, 16);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // The header row is built in code rather than inflated, and it uses the stored context
            // instead of the parent's.
            TextView textView = new TextView(context, null, R.attr.textAppearanceBody1);
            textView.setSingleLine();
            textView.setPadding(padding, padding, padding, padding);

            TypedValue typedValue = new TypedValue();
            // Resolves the theme's secondary text color attribute to a resource id, then turns
            // that id into a color.
            context.getTheme().resolveAttribute(android.R.attr.textColorSecondary, typedValue, true);
            textView.setTextColor(ContextCompat.getColor(context, typedValue.resourceId));

            // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(textView) {};
        }

        return new SetGroupPreviewViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_holder_exercise_set_preview, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Any holder that is not an exercise row is the header, so the else branch sets the
        // last-performed text.
        if (viewHolder instanceof SetGroupPreviewViewHolder) {
            ((SetGroupPreviewViewHolder) viewHolder).bind(data.get(getPosition(i)));
        } else {
            ((TextView)viewHolder.itemView).setText(lastPerformedString);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 4 set groups with a header give 5 rows; with an empty header string they give
        // 4.
        return lastPerformedString.isEmpty() ? data.size() : data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (lastPerformedString.isEmpty()) return VIEW_TYPE_EXERCISE;
        return position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_EXERCISE;
    }

    private int getPosition(int originalPosition) {
        // Example: with a header, adapter position 1 maps to data index 0; position 0 is the
        // header and never reaches this method.
        return lastPerformedString.isEmpty() ? originalPosition : originalPosition - 1;
    }
}
