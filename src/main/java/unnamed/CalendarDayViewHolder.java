/*
 * Binds one day cell of a calendar grid. bindStatusIcon shows or hides a tinted status icon, and
 * bindDayColors colours the day text and an optional dot. Both read the date in calendar, the list
 * in selectedItems, and the adapter's colours, selection mode and selected days, so they reflect
 * whatever those hold when called. The root layout is the click target, wired to a ClickDispatcher
 * that holds this holder.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public final class CalendarDayViewHolder extends BindingViewHolder {
    public final ComponentHolder2 binding;

    public final CalendarAdapter adapterData;

    /**
     * Starts as CollectionsHolder.EMPTY. A non-empty list gives the secondary dot and outline text
     * in bindDayColors when the day is neither selected nor today.
     */
    public List selectedItems;
    public final Calendar calendar;

    public CalendarDayViewHolder(ComponentHolder2 binding, CalendarAdapter adapterData) {
        super((RelativeLayout) binding.primary);
        this.binding = binding;
        this.adapterData = adapterData;
        this.selectedItems = CollectionsHolder.EMPTY;
        Calendar instance = Calendar.getInstance();
        this.calendar = instance;
        ((RelativeLayout) this.binding.primary).setOnClickListener((new ClickDispatcher(this, (byte) 11)));
    }

    public final void bindStatusIcon() {
        CalendarAdapter adapter = this.adapterData;
        Context ctx = adapter.context;
        int defaultSelectedColor = adapter.noColor;
        int onSelectedColor = adapter.todayTextColor;
        boolean isDefaultTheme = adapter.useDefaultTheme;
        SelectionMode selectionMode = adapter.selectMode;
        // This status sets the tint only when the day is not a selected day in MULTIPLE mode.
        DayStatus maxOrNull = CalendarAdapter.findMostUrgent(this.selectedItems);
        DateFilter selectedDays = adapter.selectedDays;
        Calendar calendar = this.calendar;
        Date dateToCheck = calendar.getTime();
        boolean isSelected = selectedDays.contains(dateToCheck);
        Integer icon = null;
        Integer tint;
        // Tint priority runs in this order: a selected day in MULTIPLE mode, then no status, which
        // hides the icon, then modes other than NONE and SINGLE using theme colours, then the
        // status type's own colour. For example, an unselected today cell with a status in
        // MULTIPLE mode gets todayTextColor under the default theme.
        if (isSelected && selectionMode == SelectionMode.MULTIPLE) {
            if (DateUtils.isToday(calendar.getTimeInMillis())) {
                tint = isDefaultTheme ? onSelectedColor : defaultSelectedColor;
            } else {
                tint = ctx.getColor(StatusStyles.getColorRes(DayStatusType.SCHEDULED));
            }
        } else if (maxOrNull == null) {
            tint = null;
        } else if (selectionMode != SelectionMode.NONE && selectionMode != SelectionMode.SINGLE) {
            if (DateUtils.isToday(calendar.getTimeInMillis())) {
                tint = isDefaultTheme ? onSelectedColor : defaultSelectedColor;
            } else {
                tint = isDefaultTheme ? adapter.selectedTextColor : adapter.accentColor;
            }
        } else {
            tint = ctx.getColor(StatusStyles.getColorRes(maxOrNull.type));
        }

        // INVISIBLE keeps the space the icon takes in the cell.
        if (tint == null) {
            ((FrameLayout) this.binding.tertiary).setVisibility(View.INVISIBLE);
            return;
        }

        FrameLayout iconContainer = (FrameLayout) this.binding.tertiary;
        ImageView iconView = (ImageView) this.binding.secondary;
        iconContainer.setVisibility(View.VISIBLE);
        DayStatus maxOrNull2 = CalendarAdapter.findMostUrgent(this.selectedItems);
        Date dateToCheck2 = calendar.getTime();
        // Icon choice mirrors the tint cases: a selected day in MULTIPLE mode shows the DUE icon
        // if today and the SCHEDULED icon otherwise; any other day shows its status type's icon.
        if (selectedDays.contains(dateToCheck2) && selectionMode == SelectionMode.MULTIPLE) {
            icon = DateUtils.isToday(calendar.getTime().getTime())
                    ? StatusStyles.getIconRes(DayStatusType.DUE)
                    : StatusStyles.getIconRes(DayStatusType.SCHEDULED);
        } else if (maxOrNull2 != null) {
            icon = StatusStyles.getIconRes(maxOrNull2.type);
        }

        iconView.setImageResource(icon);
        iconView.setColorFilter(tint.intValue());
    }

    public final void bindDayColors() {
        CalendarAdapter adapter = this.adapterData;
        int secondaryColor = adapter.secondaryColor;
        boolean isDefaultTheme = adapter.useDefaultTheme;
        Collection items = this.selectedItems;
        DateFilter selectedDays = adapter.selectedDays;
        Calendar calendar = this.calendar;
        Date dateToCheck = calendar.getTime();
        Number dotColor;
        int textColor;
        // Cases are checked in the order selected, today, has items, plain. A selected day that is
        // also today gets the primaryColor dot and surfaceColor text.
        if (selectedDays.contains(dateToCheck)) {
            dotColor = adapter.primaryColor;
            textColor = adapter.surfaceColor;
        } else if (DateUtils.isToday(calendar.getTime().getTime())) {
            dotColor = isDefaultTheme ? adapter.todayTextColor : adapter.noColor;
            textColor = isDefaultTheme ? -1 : secondaryColor;
        } else if (!items.isEmpty()) {
            dotColor = secondaryColor;
            textColor = adapter.outlineColor;
        } else {
            textColor = adapter.textColorPrimary;
            dotColor = null;
        }

        // In MULTIPLE mode, weekend text colour goes through AppUtils.withAlpha with 0.25,
        // whichever case picked it.
        if (adapter.selectMode == SelectionMode.MULTIPLE) {
            Date day = calendar.getTime();
            if (DateHelper.isWeekend(day)) {
                textColor = AppUtils.withAlpha(textColor, 0.25F);
            }
        }

        // Only the plain case leaves dotColor null, which hides the dot.
        if (dotColor == null) {
            ((ImageView) this.binding.quaternary).setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) this.binding.quaternary).setVisibility(View.VISIBLE);
            ((ImageView) this.binding.quaternary).setColorFilter(dotColor.intValue());
        }

        ((TextView) this.binding.senary).setTextColor(textColor);
    }
}
