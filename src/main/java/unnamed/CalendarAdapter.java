/*
 * Shows one RecyclerView cell per day from startDate to endDate, colours each cell from theme
 * attributes, and picks its status icon from a per-day index of DayStatus entries. updateState
 * rebuilds that index from a CalendarData and moves both range ends to the given first weekday.
 * onBindViewHolder shifts the shared startDate forward by the position to find the cell's date,
 * then shifts it back. A bind whose payload list holds the selection key redraws only the colours
 * and icon. selectedDays holds selected dates truncated to the day, starting with the
 * constructor's initial time if one is given.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import io.sydarix.strong.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;

public final class CalendarAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    public final Context context;
    /**
     * Day-truncated selected dates; the constructor adds initialTimeMs here when it is not null.
     */
    public final DateFilter selectedDays;
    /**
     * Payload passed to notifyItemChanged; the payload overload of onBindViewHolder matches
     * strings equal to it and redraws only colours and icon.
     */
    public final String selectionPayloadKey;
    /**
     * First day shown. onBindViewHolder shifts it in place and restores it, updateState moves it
     * to a weekday, and getItem works on a clone.
     */
    public final Calendar startDate;
    public final Calendar endDate;
    public final Calendar today;
    /**
     * Maps a day key to the list of DayStatus entries for that day; its calendar is one scratch
     * Calendar reused for every key lookup.
     */
    public final DayIndex dayMap;
    public final SelectionMode selectMode;
    /** Told the tapped day and its statuses when the selection changes (set by CalendarFragment). */
    public Function2<Date, List, Unit> selectionCallback;
    public final int primaryColor;
    public final int secondaryColor;
    public final int surfaceColor;
    public final int todayTextColor;
    public final int selectedTextColor;
    public final int noColor;
    public final int accentColor;
    public final int textColorPrimary;
    public final int outlineColor;
    /**
     * True unless isLightTheme resolves to an explicit boolean false.
     */
    public final boolean useDefaultTheme;
    public MultiRoleAdapter binding;

    public CalendarAdapter(Context context, SelectionMode selectionCallback, Long initialTimeMs) {
        selectionCallback.getClass();
        this.context = context;
        this.selectMode = selectionCallback;
        selectionPayloadKey = "PAYPLOAD_SELECTION";
        today = Calendar.getInstance();
        // The Calendar handed to DayIndex becomes the shared scratch calendar used for key lookups
        // in both bind and updateState.
        dayMap = new DayIndex(Objects.requireNonNull(Calendar.getInstance()));
        selectedDays = new DateFilter();
        Calendar calendar = Calendar.getInstance();
        calendar.getClass();
        this.startDate = calendar;
        Calendar calendar2 = Calendar.getInstance();
        calendar2.getClass();
        this.endDate = calendar2;
        surfaceColor = AppUtils.resolveThemeAttribute(context.getTheme(), R.attr.colorSurface).data;
        primaryColor = AppUtils.resolveThemeAttribute(context.getTheme(), R.attr.colorPrimary).data;
        secondaryColor = AppUtils.resolveThemeAttribute(context.getTheme(), R.attr.colorSecondary).data;
        outlineColor = AppUtils.resolveThemeAttribute(context.getTheme(), R.attr.colorOutline).data;
        todayTextColor = context.getColor(R.color.neutral_surface);
        selectedTextColor = context.getColor(R.color.calendar_selected_text);
        noColor = -1;
        accentColor = context.getColor(R.color.calendar_accent);
        TypedValue value = AppUtils.resolveThemeAttribute(context.getTheme(), R.attr.isLightTheme);
        // 18 is TypedValue.TYPE_INT_BOOLEAN: only an explicit "false" turns this off
        boolean z = 18 == value.type && value.data == 0;
        useDefaultTheme = !z;
        // Only startDate is truncated to the start of its day; endDate keeps the current time of
        // day.
        DateHelper.truncateToDay(calendar);
        if (initialTimeMs != null) {
            long longValue = initialTimeMs.longValue();
            Calendar calendar3 = Calendar.getInstance();
            calendar3.setTimeInMillis(longValue);
            DateHelper.truncateToDay(calendar3);
            // The initial selection is stored truncated to the day, like the dates the adapter
            // computes from startDate.
            selectedDays.dates.add(calendar3.getTime());
        }
        // Reads textColorPrimary from the theme, falling back to -1 if it is unset; recycle runs
        // in finally so the TypedArray is released even if getColor throws.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(0, new int[]{android.R.attr.textColorPrimary});
        obtainStyledAttributes.getClass();
        try {
            textColorPrimary = obtainStyledAttributes.getColor(0, -1);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    // Picks the entry whose status comes first in the priority order below.
    public static DayStatus findMostUrgent(List list) {
        // Array order sets priority: index 0 (INCOMPLETE) is most urgent. Example: entries
        // COMPLETE and DUE give indexes 3 and 1, so DUE is returned. An empty list returns null.
        DayStatusType[] statuses = {DayStatusType.INCOMPLETE, DayStatusType.DUE, DayStatusType.SCHEDULED, DayStatusType.COMPLETE};
        // Starts above every array index so the first entry always wins. The test is strict, so on
        // ties the earliest entry is kept; a type not in the array gets index -1 and beats all
        // listed types.
        int bestIndex = 1000;
        DayStatus best = null;
        for (DayStatus entry : (List<DayStatus>) list) {
            int index = ArraysKt.indexOf(statuses, entry.type);
            if (index < bestIndex) {
                best = entry;
                bestIndex = index;
            }
        }
        return best;
    }

    @Override
    public final int getItemCount() {
        Calendar calendar = this.startDate;
        calendar.getClass();
        Calendar calendar2 = this.endDate;
        calendar2.getClass();
        // The count is the absolute day distance, so it is positive even when endDate falls before
        // startDate.
        return Math.abs(DateHelper.daysBetween(calendar, calendar2));
    }

    @Override
    public final void onBindViewHolder(BindingViewHolder holder, int i) {
        CalendarDayViewHolder dayHolder = (CalendarDayViewHolder) holder;
        Calendar calendar = this.startDate;
        // Field 5 is Calendar.DATE: the shared startDate is moved to this cell's day; fields 2 and
        // 1 read below are MONTH and YEAR.
        calendar.add(5, i);
        int date = calendar.get(5);
        int month = calendar.get(2);
        int year = calendar.get(1);
        DayIndex dayMap = this.dayMap;
        Calendar dateCacheKey = (Calendar) dayMap.calendar;
        // Writes only the cell's year, month and day into the scratch calendar, so its time of day
        // is left as it was before the key is computed.
        dateCacheKey.set(year, month, date);
        List itemsForDate = (List) ((HashMap) dayMap.entries).get(DayIndex.keyFor(dateCacheKey));
        if (itemsForDate == null) {
            // Days with no statuses get an empty list, never null.
            itemsForDate = Collections.EMPTY_LIST;
        }
        long timeInMillis = calendar.getTimeInMillis();
        Calendar calendar2 = dayHolder.calendar;
        calendar2.setTimeInMillis(timeInMillis);
        dayHolder.selectedItems = itemsForDate;
        ((TextView) dayHolder.binding.senary).setText(String.format(Locale.ROOT, "%d", Arrays.copyOf(new Object[]{Integer.valueOf(calendar2.get(5))}, 1)));
        // The day number above is formatted with Locale.ROOT, so the device locale does not change
        // its digits.
        dayHolder.bindDayColors();
        dayHolder.bindStatusIcon();
        // Undoes the shift so startDate again holds the first day for the next bind and for
        // getItem; a throw before this line would leave it shifted.
        calendar.add(5, -i);
    }

    @Override
    public final void onBindViewHolder(BindingViewHolder holder, int i, List list) {
        CalendarDayViewHolder dayHolder = (CalendarDayViewHolder) holder;
        // Each payload must be a String, or the cast throws. Each one equal to the selection key
        // redraws colours and icon without rebinding the date or statuses. An empty payload list
        // falls through to the full bind.
        list.getClass();
        for (Object next : list) {
            next.getClass();
            if (((String) next).equals(this.selectionPayloadKey)) {
                dayHolder.bindDayColors();
                dayHolder.bindStatusIcon();
            }
        }
        if (list.isEmpty()) {
            onBindViewHolder(dayHolder, i);
        }
    }

    @Override
    public final BindingViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Each cell holder receives this adapter so it can read the colours, selection and
        // callback stored here.
        return new CalendarDayViewHolder(ComponentHolder2.inflateBinding(LayoutInflater.from(parent.getContext()), parent), this);
    }

    /** The day shown at position (startDate plus position days), or null for a position outside the range. */
    public final Day getItem(int position) {
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        // Cloning keeps the shared startDate unchanged while the day is computed.
        Calendar calendar = (Calendar) this.startDate.clone();
        calendar.add(5, position);
        return new Day(calendar.getTime());
    }

    /** Applies the view model's state: a CalendarData sets the first weekday and the days' statuses. */
    public final void updateState(Object state) {
        if (!(state instanceof CalendarData)) {
            return;
        }
        CalendarData calendarData = (CalendarData) state;
        int firstDayOfWeek = calendarData.firstDayOfWeek;
        // Field 7 is DAY_OF_WEEK: both ends move within their current week to firstDayOfWeek.
        this.startDate.set(7, firstDayOfWeek);
        this.endDate.set(7, firstDayOfWeek);
        // endDate is then pulled back one day, so the range stops just before the weekday endDate
        // was moved to.
        this.endDate.add(5, -1);
        HashMap map = (HashMap) this.dayMap.entries;
        // The index is cleared and rebuilt on every update. Statuses with the same truncated day
        // are grouped under one key in input order, and each add stores a fresh copy of that day's
        // list.
        map.clear();
        for (Object day : calendarData.days) {
            DayStatus dayStatus = (DayStatus) day;
            Calendar dayCalendar = (Calendar) this.dayMap.calendar;
            dayCalendar.setTimeInMillis(dayStatus.time);
            DateHelper.truncateToDay(dayCalendar);
            String dayKey = DayIndex.keyFor(dayCalendar);
            List existing = (List) map.get(dayKey);
            ArrayList updated = existing != null ? new ArrayList(existing) : new ArrayList();
            updated.add(dayStatus);
            map.put(dayKey, updated);
        }
        // A full refresh is used because both the range and every day's statuses may have changed.
        notifyDataSetChanged();
    }

    /** One day of the calendar. */
    public static final class Day {
        public final Date date;

        public Day(Date date) {
            this.date = date;
        }
    }

    /** Redraws the day at position with payload (the selection key redraws only its colours and icon). */
    public final void notifyDayChanged(int position, String payload) {
        notifyItemChanged(position, payload);
    }

}
