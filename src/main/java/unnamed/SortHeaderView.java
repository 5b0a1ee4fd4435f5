/*
 * Clickable header row that shows a label and an arrow for the current sort direction. The
 * constructor inflates its layout, binds the arrow and label children, sizes the row and then
 * calls invalidate, which pushes the text, direction and click listener into the views. setState
 * and the constructor refresh the views immediately. setText, setCurrentState and setClickListener
 * only store the value, so the change shows on the next invalidate.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import io.sydarix.strong.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SortHeaderView extends FrameLayout {
    public final IconLabelBinding binding;
    public String text;
    public SortDirection currentState;
    public Function1 clickListener;
    public final Function1<View, Unit>
        getClickListener() {
        return this.clickListener;
    }

    public final SortDirection getCurrentState () {
        return this.currentState;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public final void invalidate() {
        super.invalidate();

        binding .label
            .setText(this
            .text);

        // 0 and 8 are View.VISIBLE and View.GONE, so the arrow disappears entirely when the state
        // is NONE.
        binding
            .icon
            .setVisibility  (this.currentState != SortDirection.NONE ? 0 : 8);

        // The arrow is unrotated for ascending and turned 180 degrees for any other state.
        binding
            .icon
            .setRotation    (this.currentState == SortDirection.ASCENDING ? 0.0f : 180.0f);

        final Function1 listener = this.clickListener;

        // A fresh listener wrapper is installed on every invalidate, and a null clickListener
        // removes the click listener.
        this.setOnClickListener(listener != null ? new FunctionClickListener(listener, (byte) 1) : null);
    }


    public SortHeaderView(
        final ContextThemeWrapper  context,
        final String               text,
        final SortDirection sortState,
        final Function1            onClick
    ) {
        super(context);
        context     .getClass();
        // sortState must be non-null. text and onClick are not checked, and a null onClick leaves
        // the row without a click listener.
        sortState   .getClass();

        this.text            = text;
        this.currentState    = sortState;
        this.clickListener   = onClick;

        LayoutInflater
            .from(context)
            .inflate(R.layout.plate_sort_header, this);

        // missingId follows the lookup in progress, so the thrown message names the first child
        // that was not found; for example, it names the text id when the image is present but the
        // label is not.
        int missingId = R.id.plate_sort_header_image_view;
        final ImageView sortIndicator;
        if ((sortIndicator = (ImageView) ViewBindings.findChildViewById(this, R.id.plate_sort_header_image_view)) != null) {
            missingId = R.id.text;
            final TextView titleLabel;
            if ((titleLabel = (TextView) ViewBindings.findChildViewById(this, R.id.text)) != null) {
                binding = new IconLabelBinding(this, sortIndicator, titleLabel);
                this.setPadding(
                    CursorUtils.roundToInt(DateHelper.dpToPx(16)),  0,
                    CursorUtils.roundToInt(DateHelper.dpToPx(16)), 0
                );

                // -1 is MATCH_PARENT, so the row fills the parent's width at a fixed height of 48
                // dp, with 16 dp of horizontal padding set above.
                this.setLayoutParams(new FrameLayout.LayoutParams(-1, (int) ToastUtils.dpToPx(context, 48.0f)));
                // The theme's selectableItemBackground gives the row its pressed feedback.
                final TypedValue background = ToastUtils.resolveThemeAttribute(context.getTheme(), android.R.attr.selectableItemBackground);
                this.setBackgroundResource(background.resourceId);
                sortIndicator.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_down_2));
                this.invalidate();
                return;
            }
        }

        io.sentry.m.l("Missing required view with ID: ".concat(this.getResources().getResourceName(missingId)));
        throw null;
    }

    public final void setClickListener(final Function1<? super View, Unit> listener) {
        this.clickListener = listener;
    }

    public final void setCurrentState(final SortDirection state) {
        state.getClass();
        this.currentState = state;
    }

    public final void setState(final SortDirection state) {
        state.getClass();
        this.currentState    = state;
        this.invalidate();
    }

    public final void setText(final String text) {
        text.getClass();
        this.text = text;
    }
}
