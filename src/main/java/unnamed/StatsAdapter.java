/*
 * Fills a RecyclerView from the public items list in list order: it picks a view type for each
 * item, creates a holder for each type with the listener fields that holder needs, and binds by
 * holder class. getItemViewType and onCreateViewHolder must agree, because onBindViewHolder casts
 * each item to the class its holder expects, and a mismatch ends in a ClassCastException. Binding
 * builds the profile summary text and avatar, a weekly calorie bar chart with an average bar,
 * macro progress, eight weeks of stacked workout bars with a goal line, an exercise line chart
 * with an optional least-squares trend, and a measurement trend chart.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.squareup.picasso.RequestCreator;

import io.sydarix.strong.R;
import io.sydarix.strong.data.charts.EmptyAxisValueFormatter;
import io.sydarix.strong.data.charts.StrongYAxisRenderer;
import io.sydarix.strong.data.charts.TrendLine;
import io.sydarix.strong.data.charts.chart.StrongBarChartRenderer;
import io.sydarix.strong.data.charts.dataset.CaloriesThisWeekDataSet;
import io.sydarix.strong.data.charts.dataset.StrongBarDataSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Adapter for the stats list. Each item's class, or its identity with an AbstractUserBadge constant, picks
 * one of view types 0 to 8, and onCreateViewHolder builds a holder for each of those numbers.
 */
public final class StatsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Passed only to the HeaderViewHolder built for view type 1.
     */
    public final SwitchedAction headerListener;

    /**
     * Given to the holders for view types 4 and 8.
     */
    public final ActivityResultLauncher scopeOwner;

    /**
     * Given to the holders for view types 5 and 6.
     */
    public final SwitchedAction calorieListener;

    /**
     * Click target for the view type 3 button; view type 2 gets null instead.
     */
    public final SwitchedAction footerListener;

    /**
     * Given to the holders for view types 5, 6 and 7.
     */
    public final NavigationAction energyListener;

    /**
     * Given to the holders for view types 4 and 8.
     */
    public final NavigationAction macroListener;

    /**
     * Given to every card holder, view types 4 through 8.
     */
    public final NavigationAction trendListener;

    /**
     * Backing list read by position in every callback, so its order is the display order and its
     * size the item count. RecyclerView sees changes to it only after a notify call on the
     * adapter.
     */
    public final ArrayList<AbstractUserBadge> items;

    public StatsAdapter(SwitchedAction headerListener,
                        ActivityResultLauncher scopeOwner,
                        SwitchedAction calorieListener,
                        SwitchedAction footerListener,
                        NavigationAction energyListener,
                        NavigationAction macroListener,
                        NavigationAction trendListener) {
        super();
        this.headerListener = headerListener;
        this.scopeOwner = scopeOwner;
        this.calorieListener = calorieListener;
        this.footerListener = footerListener;
        this.energyListener = energyListener;
        this.macroListener = macroListener;
        this.trendListener = trendListener;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in this order: class tests mixed with equality tests against the FOOTER,
        // BUTTON and HEADER constants. FOOTER maps to 3 and BUTTON to 2. Each number must match
        // the holder that onCreateViewHolder builds for it.
        AbstractUserBadge item = items.get(position);
        if (item instanceof UserProfile) return 0;
        else if (Objects2.areEqual(item, AbstractUserBadge.FOOTER)) return 3;
        else if (Objects2.areEqual(item, AbstractUserBadge.BUTTON)) return 2;
        else if (item instanceof MenuTarget) return 4;
        else if (Objects2.areEqual(item, AbstractUserBadge.HEADER)) return 1;
        else if (item instanceof MacroItem) return 5;
        else if (item instanceof CaloriesItem) return 6;
        else if (item instanceof EnergyItem) return 7;
        else if (item instanceof TrendItem) return 8;
        else {
            // Any other item goes to DispatchFunction2.throwNoWhenBranchMatched, and the return 0
            // after it only gives the method its int result.
            DispatchFunction2.throwNoWhenBranchMatched();
            return 0;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Each attach installs a fresh TimerAnimator, replacing whatever animator the RecyclerView
        // had.
        recyclerView.setItemAnimator(new TimerAnimator());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        AbstractUserBadge item = items.get(position);
        // The branch is picked by holder class, and the item is then cast to the type that this
        // holder's view type was chosen for. A holder that matches no branch is left as
        // onCreateViewHolder set it up.
        if (holder instanceof HistoryItemViewHolder) {
            final HistoryItemViewHolder historyHolder = (HistoryItemViewHolder) holder;
            final UserProfile historyItem = (UserProfile) item;
            final FragmentPlansBinding binding = historyHolder.binding;
            ImageView avatarView = (ImageView) binding.avatarImage;
            ((TextView) binding.nameText).setText(historyItem.name);

            String avatarUrl = historyItem.avatar;
            Date statsDate = historyItem.statisticsDate;

            int completedWorkouts = historyItem.completedLogs;
            int incompleteWorkouts = historyItem.incompleteLogs;

            StringBuilder statsString = new StringBuilder();
            Resources resources = historyHolder.itemView.getContext().getResources();

            // The completed count is both the plural quantity and the format argument. With 12
            // completed, 3 incomplete and a date set, the text is the plural for 12, then " (+3
            // incomplete)", then " (since <formatted date>)".
            statsString.append(resources.getQuantityString(R.plurals.all__number_of_workouts, completedWorkouts, completedWorkouts));

            // A zero or negative incomplete count adds nothing.
            if (incompleteWorkouts > 0) {
                statsString.append(" (+").append(incompleteWorkouts).append(" incomplete)");
            }

            // A null date, or one at or before the epoch (getTime() <= 0), leaves out the since
            // clause.
            if (statsDate != null && statsDate.getTime() > 0L) {
                statsString.append(" (since ").append(historyHolder.dateFormat.format(statsDate)).append(")");
            }

            ((TextView) binding.statsText).setText(statsString.toString());

            // The badge draws itself into the badge image view.
            historyItem.userBadge.bindTo((ImageView) binding.badgeImage);

            ((LinearLayout) binding.verifyLayout).setVisibility(
                    historyItem.emailVerified ? View.GONE : View.VISIBLE
            );

            // A non-null URL loads a circle-cropped image without the fade-in. A null URL clears
            // the view with resource 0, so a recycled holder does not keep another user's picture.
            if (avatarUrl != null) {
                RequestCreator request = ImageLoader.get().load(avatarUrl);
                request.transform(new CircleCropTransform());
                request.noFade();
                request.into(avatarView);
            } else {
                avatarView.setImageResource(0);
            }
        } else if (holder instanceof CaloriesViewHolder) {
            CaloriesViewHolder caloriesHolder = (CaloriesViewHolder) holder;
            CaloriesItem caloriesItem = (CaloriesItem) item;
            final float calorieGoal = caloriesItem.targetCalories;
            CaloriesBarChart chartGraph = caloriesHolder.chart;
            int startOfWeek = caloriesItem.firstWeekDay;
            Map stats = caloriesItem.dailyCalories;
            MediaCardView card = caloriesHolder.card;
            boolean accessible = caloriesItem.accessible;

            // Accessible cards show the calories placeholder and no placeholder action. Locked
            // cards show the locked text and the holder's placeholderAction.
            card.setDataAccessible(accessible);
            View itemView = caloriesHolder.itemView;
            card.setTitle(itemView.getContext().getString(R.string.widgets__calories_this_week_title));
            card.setPlaceholderText(accessible ? R.string.widgets__placeholder_calories : R.string.widgets__placeholder_locked);
            card.setPlaceholderAction(!accessible ? caloriesHolder.placeholderAction : null);

            BarData data;
            // A null map gives no chart data, which is handled as empty below.
            if (stats == null) {
                data = null;
            } else {
                Context context = itemView.getContext();
                Calendar calendar = CalendarUtils.createCalendar(startOfWeek);
                ArrayList entries = new ArrayList<>();
                // Start of the current week at midnight
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.MILLISECOND, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                // Moves back to the first day of the current week. With weeks starting Monday (2)
                // and today Wednesday (4), the offset is -2. With today Sunday (1), the offset is
                // +1, which lands on the next Monday, so the next step takes a week off.
                int dayOffset = calendar.getFirstDayOfWeek() - calendar.get(Calendar.DAY_OF_WEEK);
                calendar.add(Calendar.DATE, dayOffset);
                if (dayOffset > 0) {
                    calendar.add(Calendar.WEEK_OF_YEAR, -1);
                }
                // weekStart is midnight on the week's first day, in milliseconds, and every map
                // key is measured from it.
                long weekStart = calendar.getTimeInMillis();
                int daysWithData = 0;
                float totalCalories = 0.0F;
                for (Map.Entry entry : (Set<Map.Entry>) stats.entrySet()) {
                    long day = ((Number) entry.getKey()).longValue();
                    float calories = ((Number) entry.getValue()).floatValue();
                    // Keys are treated as millisecond times. The difference is divided by
                    // 86,400,000 ms per day, rounded, and increased by one to give bar positions 1
                    // to 7. A key 2 days after weekStart gives 2.0, which rounds to 2, plus 1
                    // gives x = 3. Rounding also absorbs a one-hour daylight-saving shift.
                    float dayIndex = CursorUtils.roundToInt((day - weekStart) / 8.64E07F) + 1;
                    entries.add(new ChartEntry(dayIndex, calories, null));
                    // A day with 0 calories still gets a bar at its position but does not count
                    // toward the average.
                    if (calories > 0.0F) {
                        totalCalories += calories;
                        daysWithData++;
                    }
                }
                // If no day has positive calories, the data stays null even when the map had
                // entries. With 2000 and 1500 on two days and 0 on a third, the average bar at x =
                // 8 is 3500 / 2 = 1750.
                if (daysWithData != 0) {
                    // Eighth bar shows the average of the days with data
                    entries.add(new ChartEntry(8.0F, totalCalories / daysWithData, null));
                    String dataSetTitle = context.getString(R.string.widgets__calories_this_week_title);
                    // One data set, plotted against the right axis and carrying the calorie goal.
                    IBarDataSet[] dataSets = {new CaloriesThisWeekDataSet(context, entries, dataSetTitle, calorieGoal, YAxis.AxisDependency.RIGHT)};
                    data = new BarData(dataSets);
                    data.setBarWidth(0.5F);
                } else {
                    data = null;
                }
            }
            boolean isChartDataEmpty = data == null;

            // Without data, eight zero-height bars at x = 1 to 8 keep the chart's axes and layout.
            // They are colored from the theme's calorieChartColor attribute, and the card is then
            // flagged empty.
            if (isChartDataEmpty) {
                Context context = itemView.getContext();
                ArrayList entries = new ArrayList<>();
                for (long i = 1; i <= 8; i++) {
                    entries.add(new ChartEntry(i, 0.0F, null));
                }
                String dataSetTitle = context.getString(R.string.widgets__calories_this_week_title);
                CaloriesThisWeekDataSet dataSet = new CaloriesThisWeekDataSet(context, entries, dataSetTitle, calorieGoal, YAxis.AxisDependency.RIGHT);
                dataSet.setColor(ToastUtils.resolveThemeAttribute(context.getTheme(), R.attr.calorieChartColor).data);
                IBarDataSet[] dataSets = {dataSet};
                data = new BarData(dataSets);
                data.setBarWidth(0.5F);
            }

            chartGraph.setTargetCalories(calorieGoal);
            chartGraph.setFirstWeekDay(startOfWeek);
            chartGraph.setData(data);
            // Runs after setData so that getYMax reflects this item's bars. The top is the larger
            // of the goal and the highest bar, plus 1000: a 2200 goal and a 2500 peak give 3500.
            chartGraph.getAxisRight().setAxisMaximum(Math.max(chartGraph.getTargetCalories(), chartGraph.getYMax()) + 1000.0F);
            chartGraph.invalidate();
            card.setDataEmpty(isChartDataEmpty);
            // A new menu provider is built on each bind, so it refers to the current item and
            // holder.
            card.setMenuProvider(new ActionMenuProvider(caloriesItem, caloriesHolder, (byte) 2));
            card.invalidate();
        } else if (holder instanceof MacroViewHolder) {
            MacroViewHolder macrosHolder = (MacroViewHolder) holder;
            MacroItem macroItem = (MacroItem) item;
            NutrientProgressView progressView = macrosHolder.progressView;
            MacroTargets totals = macroItem.totals;
            MediaCardView card = macrosHolder.card;
            boolean accessible = macroItem.accessible;

            card.setDataAccessible(accessible);
            card.setTitle(macrosHolder.itemView.getContext().getString(R.string.widgets__daily_macros_title));
            card.setPlaceholderText(accessible ? R.string.widgets__placeholder_macros : R.string.widgets__placeholder_locked);
            card.setPlaceholderAction(!accessible ? macrosHolder.placeholderAction : null);

            // Current totals and per-macro targets are set on the progress view before it is
            // redrawn.
            progressView.setCurrentGrams(totals);
            progressView.setTargetGrams(macroItem.targetGrams);
            progressView.invalidate();
            // The card counts as empty only when the summed macro grams are exactly 0.
            card.setDataEmpty(totals.getTotal() == 0.0F);
            card.setMenuProvider(new ActionMenuProvider(macrosHolder, macroItem, (byte) 1));
            card.invalidate();
        } else if (holder instanceof WeeklyChartViewHolder) {
            WeeklyChartViewHolder weekHolder = (WeeklyChartViewHolder) holder;
            EnergyItem energyItem = (EnergyItem) item;
            MediaCardView card = weekHolder.card;
            View itemView = weekHolder.itemView;
            Context context = itemView.getContext();
            HashMap weeklyCounts = energyItem.weeklyCounts;
            int goal = energyItem.weeklyGoal;
            int firstWeekDay = energyItem.firstWeekDay;
            int[] chartAttrs = ChartStyles.chartAttrs;

            BarData data;
            // An empty week map skips bar building and falls back to the holder's emptyData.
            if (weeklyCounts.isEmpty()) {
                data = null;
            } else {
                List points;
                if (weeklyCounts.isEmpty()) {
                    points = new ArrayList<>();
                } else {
                    // One point per week for the last eight weeks
                    ArrayList weekPoints = new ArrayList<>();
                    // The calendar starts eight weeks back, and each loop step first adds a week.
                    // The points therefore cover seven weeks ago through the current week, with
                    // the current week last.
                    Calendar calendar = CalendarUtils.createCalendar(firstWeekDay);
                    calendar.add(Calendar.WEEK_OF_YEAR, -8);
                    int week = 0;
                    // x runs 0.5, 1.5, … 7.5, which centers the eight bars between the axis ends 0
                    // and 8 set below.
                    float x = 0.5F;
                    while (week < 8) {
                        calendar.add(Calendar.WEEK_OF_YEAR, 1);
                        // A week missing from the map plots as 0.
                        Integer count = (Integer) weeklyCounts.get(DateKeys.weekKey(calendar));
                        float y = count != null ? count.intValue() : 0.0F;
                        float nextX = x + 1.0F;
                        WeekPoint point = new WeekPoint();
                        point.x = x;
                        point.y = y;
                        weekPoints.add(point);
                        week++;
                        x = nextX;
                    }
                    points = weekPoints;
                }
                ArrayList dataSets = new ArrayList<>();
                // Each week becomes its own data set, holding one stacked entry with one segment
                // of height 1 per workout. A count of 3 gives [1, 1, 1], and a count of 0 gives an
                // empty stack.
                for (WeekPoint point : (List<WeekPoint>) points) {
                    int count = (int) point.y;
                    ArrayList stackValues = new ArrayList<>(count);
                    for (int k = 0; k < count; k++) {
                        stackValues.add(Float.valueOf(1.0F));
                    }
                    ChartEntry entry = new ChartEntry(point.x, stackValues);
                    ArrayList entries = new ArrayList<>();
                    entries.add(entry);
                    String title = context.getString(R.string.widgets__workouts_per_week_title);
                    BarDataSet dataSet = new StrongBarDataSet(context, entries, title);
                    dataSets.add(dataSet);
                    // Styled attributes are fetched and recycled once per week. Index 6 colors
                    // weeks whose workout count reaches the goal and index 0 colors the rest, so
                    // with a goal of 0 every week takes index 6.
                    TypedArray array = context.obtainStyledAttributes(null, chartAttrs, R.attr.chartStyle, R.style.StrongChart);
                    if (stackValues.size() >= goal) {
                        dataSet.setColor(array.getColor(6, 0));
                    } else {
                        dataSet.setColor(array.getColor(0, 0));
                    }
                    array.recycle();
                }
                data = new BarData(dataSets);
            }
            final boolean isChartDataEmpty = data == null;
            // The holder's emptyData replaces missing data, and the 0.5 bar width is then applied
            // to whichever data is used.
            if (isChartDataEmpty) {
                data = weekHolder.emptyData;
            }
            data.setBarWidth(0.5F);

            Context chartContext = itemView.getContext();
            Date today = new Date();
            // yMax is read from the chosen data before the chart exists, and it feeds both
            // axis-maximum settings below.
            float yMax = data.getYMax();
            // A new chart view is built and configured on every bind, and card.setView puts it in
            // place further down.
            EnergyBarChart chartGraph = new EnergyBarChart(chartContext);
            // Index 3 gives the axis line color and index 4 the label color. The finally block
            // recycles the array even if a lookup throws.
            TypedArray colors = chartContext.obtainStyledAttributes(null, chartAttrs, R.attr.chartStyle, R.style.StrongChart);
            int axisColor;
            int labelColor;
            try {
                axisColor = colors.getColor(3, 0);
                labelColor = colors.getColor(4, 0);
            } finally {
                colors.recycle();
            }
            chartGraph.weekCalendar = CalendarUtils.createCalendar(firstWeekDay);
            chartGraph.dayCount = 7;
            // Bar corner radius of 4 dp in pixels, handed to the bar renderer.
            int barRadius = (int) ToastUtils.dpToPx(chartContext, 4.0F);
            AxisBase axisLeft = chartGraph.getAxisLeft();
            // The left axis carries no labels or grid; the labels and the goal line go on the
            // right axis.
            axisLeft.setDrawLabels(false);
            axisLeft.setDrawGridLines(false);
            axisLeft.setValueFormatter(new EmptyAxisValueFormatter());
            YAxis axisRight = chartGraph.getAxisRight();
            axisRight.setDrawGridLines(false);
            axisRight.setDrawLabels(true);
            axisRight.setAxisMinimum(0.0F);
            axisRight.setAxisMaximum(yMax);
            // Exactly two labels, forced to the axis ends: 0 and the maximum.
            axisRight.setLabelCount(2, true);
            axisRight.setAxisLineColor(axisColor);
            axisRight.setTextColor(labelColor);
            axisRight.setXOffset(8.0F);
            XAxis xAxis = chartGraph.getXAxis();
            xAxis.setAxisMinimum(0.0F);
            xAxis.setAxisMaximum(8.0F);
            xAxis.setDrawLabels(true);
            xAxis.setTextColor(labelColor);
            xAxis.setAxisLineColor(axisColor);
            xAxis.setDrawGridLines(false);
            xAxis.setGranularity(1.0F);
            xAxis.setGranularityEnabled(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setYOffset(6.0F);
            // Bottom labels come from a date formatter tied to this chart and to today's date.
            xAxis.setValueFormatter(new DateLabelFormatter((byte) 2, chartGraph, today, false));
            chartGraph.setExtraOffsets(0.0F, 3.0F, 16.0F, 18.0F);
            // Zoom, drag, taps and highlights are all turned off, so the chart only displays.
            chartGraph.setScaleEnabled(false);
            chartGraph.setDoubleTapToZoomEnabled(false);
            chartGraph.setDragEnabled(false);
            chartGraph.setHighlightPerDragEnabled(false);
            chartGraph.setDrawGridBackground(false);
            chartGraph.getLegend().setEnabled(false);
            chartGraph.getDescription().setEnabled(false);
            chartGraph.setDrawValueAboveBar(false);
            chartGraph.setHighlightPerTapEnabled(false);
            ViewPortHandler viewPortHandler = chartGraph.getViewPortHandler();
            YAxis rightAxis = chartGraph.getAxisRight();
            Transformer transformer = chartGraph.getTransformer(YAxis.AxisDependency.RIGHT);
            // Custom renderers replace the library defaults for the right axis and the bars. The
            // bar renderer takes the chart, its animator, the view port and the corner radius.
            chartGraph.setRendererRightYAxis(new StrongYAxisRenderer(viewPortHandler, rightAxis, transformer));
            ChartAnimator animator = chartGraph.getAnimator();
            ViewPortHandler rendererViewPort = chartGraph.getViewPortHandler();
            chartGraph.setRenderer(new StrongBarChartRenderer(chartGraph, animator, rendererViewPort, barRadius));
            chartGraph.setData(data);

            // A goal of 0 removes all limit lines. Any other goal adds the line AnimationRunner
            // builds for it to this newly built axis.
            if (goal == 0) {
                chartGraph.getAxisRight().removeAllLimitLines();
            } else {
                final LimitLine line = AnimationRunner.createLimitLine(
                        chartGraph.getContext(),
                        goal
                );
                chartGraph.getAxisRight().addLimitLine(line);
                List limitLines = chartGraph.getAxisRight().getLimitLines();
                if (limitLines.size() > 6) {
                    io.sentry.android.core.p0.c("MPAndroidChart",
                            "Warning! You have more than 6 LimitLines on your axis, do you really want that?");
                }
            }

            AxisBase maxAxis = chartGraph.getAxisRight();
            // Replaces the earlier yMax maximum so the goal stays below the top. Goal 4 with yMax
            // 2 gives 5, and goal 3 with yMax 5 gives 5.
            maxAxis.setAxisMaximum(
                    Math.max(
                            goal + 1,
                            yMax
                    )
            );
            // Minimum height of 175 dp, converted to pixels and rounded.
            chartGraph.setMinimumHeight(CursorUtils.roundToInt(DateHelper.dpToPixels(175)));
            // With no data, the first limit line, if there is one, takes the holder's
            // emptyLineColor.
            if (isChartDataEmpty) {
                List lls = chartGraph.getAxisRight().getLimitLines();
                if (lls.size() > 0)
                    ((LimitLine) lls.get(0)).setLineColor(weekHolder.emptyLineColor);
            }
            card.setView(chartGraph);
            card.setDataEmpty(isChartDataEmpty);
            card.setMenuProvider(new ActionMenuProvider(energyItem, weekHolder, (byte) 3));
            card.invalidate();
        } else if (holder instanceof ActionButtonHolder) {
            ActionButtonHolder actionHolder = (ActionButtonHolder) holder;
            MenuTarget menuTarget = (MenuTarget) item;
            Exercise exercise = menuTarget.exercise;
            DateRange range = menuTarget.range;
            MediaCardView card = actionHolder.card;
            boolean locked = menuTarget.locked;

            // Locked cards hide the fullscreen button.
            card.setFullscreenVisible(!locked);
            ExerciseInfoEntry infoEntry = menuTarget.infoEntry;
            View itemView = actionHolder.itemView;
            Context baseContext = itemView.getContext();
            // Bundles the context, settings, range, exercise and records; the label, entry and
            // unit helpers below all read from it.
            LabelContext labelContext = new LabelContext(baseContext, menuTarget.settings, range, exercise, menuTarget.records);
            card.setFullscreenListener(
                    new ActionClickListener2(menuTarget, infoEntry, (byte) 7)
            );
            // infoText serves as both the data set label and the card subtitle.
            String infoText = AppHelpers.formatRecordLabel(infoEntry, labelContext);
            ArrayList values = AppHelpers.buildChartEntries(infoEntry, labelContext);
            ChartDataSetList dataSets = new ChartDataSetList(values, infoText);
            Context context = itemView.getContext();
            AnimationRunner.styleDataSets(context, dataSets, false);
            String name = infoEntry.name();
            ChartDataWrapper data = new ChartDataWrapper(name, dataSets);
            Context context2 = itemView.getContext();
            Date start = range.start;
            int days = range.days;

            String unitLabel = AppHelpers.getLowercaseLabel(infoEntry, labelContext);
            // A new line chart is built on each bind, covering the range's start and day count.
            // The card's setView below swaps it in.
            TrendChartView linechartview = new TrendChartView(context2, false, start, days, data, unitLabel);
            linechartview.setMinimumHeight((int) ToastUtils.dpToPx(linechartview.getContext(), 175.0F));
            ChartMarker markerView = new ChartMarker(linechartview.getContext());
            linechartview.setMarker(markerView);
            // Locked cards get the holder's placeholder action and text id 0. Unlocked cards get
            // the no-data text and no action.
            if (locked)
                card.setPlaceholderAction(actionHolder.placeholderAction);
            else
                card.setPlaceholderAction(null);

            int mensaje;
            if (locked)
                mensaje = 0;
            else
                mensaje = R.string.charts__placeholder_no_data;
            card.setPlaceholderText(mensaje);

            card.setView(linechartview);
            // Empty here means no chart entries, whatever the lock state.
            card.setDataEmpty(values.isEmpty());
            card.setTitle(exercise.getLocalizedName());
            card.setSubtitle(infoText);

            boolean hasTrendLine = menuTarget.showTrendLine;
            if (hasTrendLine) {
                // trendType and trendLine are the same enum constant, so setFit stores the fit on
                // the one LINEAR_TREND instance that every chart shares.
                TrendLine trendType = TrendLine.LINEAR_TREND;
                TrendLine trendLine = trendType;
                // Least-squares fit over the chart entries
                int size = values.size();
                float sumX = 0.0F;
                if (!values.isEmpty()) {
                    ListIterator iterator = values.listIterator(values.size());
                    while (iterator.hasPrevious()) {
                        sumX += ((ChartEntry) iterator.previous()).getX();
                    }
                }
                float sumY = 0.0F;
                if (!values.isEmpty()) {
                    ListIterator iterator = values.listIterator(values.size());
                    while (iterator.hasPrevious()) {
                        sumY += ((ChartEntry) iterator.previous()).getY();
                    }
                }
                float count = size;
                float sumXY = 0.0F;
                if (!values.isEmpty()) {
                    ListIterator iterator = values.listIterator(values.size());
                    while (iterator.hasPrevious()) {
                        ChartEntry entry = (ChartEntry) iterator.previous();
                        sumXY += entry.getX() * entry.getY();
                    }
                }
                float sumXX = 0.0F;
                if (!values.isEmpty()) {
                    ListIterator iterator = values.listIterator(values.size());
                    while (iterator.hasPrevious()) {
                        float x = ((ChartEntry) iterator.previous()).getX();
                        sumXX += x * x;
                    }
                }
                // With no entries, or with every entry at the same x, the denominator is 0, and
                // float division gives NaN or infinity instead of throwing.
                float slope = (sumXY * count - sumX * sumY) / (sumXX * count - sumX * sumX);
                trendLine.setFit(slope, (sumY - slope * sumX) / count);
                linechartview.setTrendLine(trendType);
            }

            // The menu provider is told whether a trend line is shown.
            card.setMenuProvider(new MenuProviderImpl(hasTrendLine, actionHolder, menuTarget));
            card.invalidate();
        } else if (holder instanceof NutrientViewHolder) {
            final NutrientViewHolder nutrientHolder = (NutrientViewHolder) holder;
            TrendItem trendItem = (TrendItem) item;
            MediaCardView card = nutrientHolder.card;
            boolean locked = trendItem.locked;
            card.setFullscreenVisible(!locked);

            card.setFullscreenListener(
                    new ClickDispatcher(trendItem, (byte) 23)
            );

            MeasurementType baseMeasurement = trendItem.measurementType;
            View itemView = nutrientHolder.itemView;
            Context context = itemView.getContext();
            // The measurement's label is both the data set label and the card title.
            String header = SharedHelpers.getLabel(baseMeasurement, context);

            List chartEntries = trendItem.entries;
            ChartDataSetList dataSets = new ChartDataSetList(chartEntries, header);
            AnimationRunner.styleDataSets(itemView.getContext(), dataSets, false);
            String chartId = baseMeasurement.name();
            ChartDataWrapper chartData = new ChartDataWrapper(chartId, dataSets);
            // Unlike the other chart cards, this reuses the holder's chart view. New data, date
            // range and unit are set, the axes are refreshed, and then the chart is redrawn.
            TrendChartView chart = nutrientHolder.chart;
            chart.setData((LineData) chartData);
            DateRange dateRange = trendItem.range;
            chart.setDateRange(dateRange.start, dateRange.days);
            chart.setUnit(SharedHelpers.getUnitSymbol(baseMeasurement, itemView.getContext(), trendItem.unit));
            chart.refreshAxes();
            chart.invalidate();

            card.setPlaceholderAction(locked ? nutrientHolder.placeholderAction : null);
            card.setPlaceholderText(locked ? 0 : R.string.charts__placeholder_no_data);
            // Locked cards count as empty even when entries exist.
            card.setDataEmpty(chartEntries.isEmpty() || locked);
            card.setTitle(header);
            card.setMenuProvider(new ActionMenuProvider(nutrientHolder, trendItem, (byte) 0));
            card.invalidate();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                // Binds the profile header by hand. Each required child is looked up in turn, and
                // missingId always holds the id being looked up, so a failure names the first one
                // absent.
                View userView = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_header, parent, false);
                int missingId = R.id.top_layout;
                LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(userView, R.id.top_layout);
                if (topLayout != null) {
                    missingId = R.id.top_button;
                    Button topButton = (Button) ViewBindings.findChildViewById(userView, R.id.top_button);
                    if (topButton != null) {
                        missingId = R.id.profile_header_linear_layout;
                        // These two views are only checked for presence; the binding does not keep
                        // them.
                        if ((LinearLayout) ViewBindings.findChildViewById(userView, R.id.profile_header_linear_layout) != null) {
                            missingId = R.id.profile_header_button;
                            if ((Button) ViewBindings.findChildViewById(userView, R.id.profile_header_button) != null) {
                                missingId = R.id.profile_header_image_view;
                                ImageView firstImage = (ImageView) ViewBindings.findChildViewById(userView, R.id.profile_header_image_view);
                                if (firstImage != null) {
                                    missingId = R.id.profile_header_image_view_2;
                                    ImageView secondImage = (ImageView) ViewBindings.findChildViewById(userView, R.id.profile_header_image_view_2);
                                    if (secondImage != null) {
                                        missingId = R.id.profile_header_image_view_3;
                                        ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(userView, R.id.profile_header_image_view_3);
                                        if (thirdImage != null) {
                                            missingId = R.id.profile_header_text_view;
                                            TextView firstText = (TextView) ViewBindings.findChildViewById(userView, R.id.profile_header_text_view);
                                            if (firstText != null) {
                                                missingId = R.id.profile_header_text_view_2;
                                                TextView secondText = (TextView) ViewBindings.findChildViewById(userView, R.id.profile_header_text_view_2);
                                                if (secondText != null) {
                                                    missingId = R.id.bottom_layout_2;
                                                    LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(userView, R.id.bottom_layout_2);
                                                    if (bottomLayout != null) {
                                                        missingId = R.id.bottom_button;
                                                        Button bottomButton = (Button) ViewBindings.findChildViewById(userView, R.id.bottom_button);
                                                        if (bottomButton != null) {
                                                            LinearLayout root = (LinearLayout) userView;
                                                            FragmentPlansBinding binding = new FragmentPlansBinding(root, topLayout, topButton,
                                                                    firstImage, secondImage, thirdImage, firstText, secondText,
                                                                    bottomLayout, bottomButton, (byte) 5);
                                                            return new HistoryItemViewHolder(binding);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup fails. The message carries the resource name of the
                // missing id, for example top_button when top_layout exists but the button does
                // not; null follows.
                io.sentry.m.l("Missing required view with ID: ".concat(userView.getResources().getResourceName(missingId)));
                return null;
            }
            case 1: {
                // The header shows the menu title and sends help-button clicks through a
                // ClickDispatcher holding this holder.
                HeaderBinding headerBinding = HeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                final HeaderViewHolder headerViewHolder = new HeaderViewHolder(headerBinding, headerListener);
                String menuTitle = parent.getContext().getString(R.string.widgets__menu_title);
                HeaderBinding binding = headerViewHolder.binding;
                binding.titleText.setText(menuTitle);
                binding.helpButton.setOnClickListener(new ClickDispatcher(headerViewHolder, (byte) 21));
                return headerViewHolder;
            }
            case 2: {
                // View type 2 uses the profile_button_footer layout with no listener; type 3 below
                // uses profile_button_empty with footerListener.
                View buttonEmptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_button_footer, parent, false);
                return new ButtonViewHolder(buttonEmptyView, null);
            }
            case 3: {
                View buttonFooterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_button_empty, parent, false);
                return new ButtonViewHolder(buttonFooterView, footerListener);
            }
            case 4: {
                // Types 4 to 8 each use a new MediaCardView as the item view, and the holder
                // decides the card's contents.
                MediaCardView actionCardView = new MediaCardView(parent.getContext());
                return new ActionButtonHolder(actionCardView, scopeOwner, macroListener, trendListener);
            }
            case 5: {
                MediaCardView macroCardView = new MediaCardView(parent.getContext());
                return new MacroViewHolder(macroCardView, calorieListener, energyListener, trendListener);
            }
            case 6: {
                MediaCardView calorieCardView = new MediaCardView(parent.getContext());
                return new CaloriesViewHolder(calorieCardView, calorieListener, energyListener, trendListener);
            }
            case 7: {
                MediaCardView energyCardView = new MediaCardView(parent.getContext());
                return new WeeklyChartViewHolder(energyCardView, energyListener, trendListener);
            }
            case 8: {
                MediaCardView nutrientCardView = new MediaCardView(parent.getContext());
                return new NutrientViewHolder(nutrientCardView, scopeOwner, macroListener, trendListener);
            }
            default:
                // Any number outside 0 to 8 throws.
                throw new IllegalArgumentException("Unsupported viewType " + viewType);
        }
    }
}
