/*
 * Observes LiveData-style emissions for several screens, and the byte passed at construction picks
 * how each value is applied to the owner object. Branch 0 rebuilds an exercise's chart cards
 * inside an InjectedFragment, branch 1 sets an activity title, and branch 2 refreshes a history
 * list and its empty-state view. Branch 3 forwards the value into a producer channel, and branches
 * 4 and default replace adapter items and dispatch a computed diff. Both owner and the emitted
 * value are cast inside each branch, so a wrong pairing of classId and owner fails with
 * ClassCastException on the first emission.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import io.sydarix.strong.R;
import io.sydarix.strong.data.charts.EmptyAxisValueFormatter;

import io.sydarix.strong.ui.main.exercises.exercise_detail.ExerciseDetailActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public final class ExerciseChartConsumer implements Observer {
    /**
     * Values 0 to 4 select named branches, and any other value falls to the default
     * MeasurementFragment branch.
     */
    public final byte classId;
    /**
     * The expected runtime type of owner depends on classId. For example, 1 requires an
     * ExerciseDetailActivity and 3 requires a ProducerScope.
     */
    public final Object owner;

    public ExerciseChartConsumer(Object owner, byte b) {
        this.classId = b;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        byte b = this.classId;
        Object owner = this.owner;
        switch (b) {
            case 0:
                {
                    InjectedFragment injectedFragment = (InjectedFragment) owner;
                    ScreenState screenState = (ScreenState) obj;
                    // Cutoff three months before now. Only entries dated after it are charted, and
                    // it also anchors the date axis of both chart kinds.
                    Date date = DateHelper.addMonths(new GregorianCalendar(), -3);
                    Exercise exercise = screenState.exercise;
                    List entries = screenState.entries;
                    // With no primaryConfig the branch does nothing at all, so any cards from an
                    // earlier emission stay on screen.
                    if (exercise.primaryConfig != null) {
                        // noEntries is taken from the full entry list, not the recent subset. A
                        // history whose entries are all older than three months therefore still
                        // takes the real-chart path, with an empty recent list.
                        boolean noEntries = entries.isEmpty();
                        ArrayList recentEntries = new ArrayList<>();
                        Iterator iterator = entries.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            // The comparison is strict, so an entry dated exactly at the cutoff is
                            // dropped. Every entry must be an ExerciseGroup or this cast fails.
                            if (((ExerciseGroup) next).workoutDate.compareTo(date) > 0) {
                                recentEntries.add(next);
                            }
                        }
                        UserPreferences userPreferences = screenState.preferences;
                        Exercise currentExercise = screenState.exercise;
                        boolean unlocked = screenState.unlocked;
                        // One card is built per chart type. chartDataList and lowercaseLabels are
                        // filled in the same order as chartTypes, so index i in the second loop
                        // refers to the same type in all three.
                        ExerciseInfoEntry[] chartTypes = currentExercise.primaryConfig.chartTypes();
                        ArrayList chartDataList = new ArrayList<>(chartTypes.length);
                        ArrayList lowercaseLabels = new ArrayList<>(chartTypes.length);
                        for (ExerciseInfoEntry chartType : chartTypes) {
                            // A new DateRange is built for each chart type from the cutoff and the
                            // whole days from the cutoff to now.
                            DateRange localRange = new DateRange(date, DateHelper.daysBetween(date, new Date()));
                            Context context = injectedFragment.getContext();
                            LabelContext chartInput = new LabelContext(context, userPreferences, localRange, currentExercise, recentEntries);
                            String recordLabel = AppHelpers.formatRecordLabel(chartType, chartInput);
                            ArrayList chartEntries = AppHelpers.buildChartEntries(chartType, chartInput);
                            // Entries are sorted by x value before the data set is created,
                            // because line data sets are drawn in x order.
                            Collections.sort(chartEntries, new EntryXComparator());
                            ChartDataSetList dataSet = new ChartDataSetList(chartEntries, recordLabel);
                            AnimationRunner.styleDataSets(injectedFragment.getContext(), dataSet, false);
                            String name = chartType.name();
                            // The wrapper keeps the chart type's name with its data. The second
                            // loop casts each wrapper to LineData and then back to
                            // ChartDataWrapper.
                            chartDataList.add(new ChartDataWrapper(name, dataSet));
                            lowercaseLabels.add(AppHelpers.getLowercaseLabel(chartType, chartInput));
                        }
                        // Day span from the cutoff to now, passed to every TrendChartView. The
                        // content layout is emptied next, so each emission replaces the cards
                        // instead of adding to them.
                        int days = DateHelper.daysBetween(date, new Date());
                        ((LinearLayout) injectedFragment.binding.content).removeAllViews();
                        for (int i = 0; i < chartDataList.size(); i++) {
                            LineData chartData = (LineData) chartDataList.get(i);
                            // Only the last card gets a bottom margin. With three cards, each has
                            // a 16 top margin and only the third has a 16 bottom margin.
                            boolean isLast = i == chartDataList.size() - 1;
                            SectionCardView sectionCardView;
                            // A real chart is shown only when the exercise has entries and the
                            // feature is unlocked. Either condition failing gives the random
                            // placeholder instead.
                            if (!noEntries && unlocked) {
                                ChartDataWrapper lineData = (ChartDataWrapper) chartData;
                                String lowercaseLabel = (String) lowercaseLabels.get(i);
                                Context context = injectedFragment.getContext();
                                TrendChartView chart = new TrendChartView(context, false, date, days, lineData, lowercaseLabel);
                                // The minimum height is 175 converted by DateHelper.toPx and then
                                // rounded to whole pixels.
                                chart.setMinimumHeight(CursorUtils.roundToInt(DateHelper.toPx(175)));
                                Context markerContext = injectedFragment.getContext();
                                chart.setMarker(new ChartMarker(markerContext));
                                chart.invalidate();
                                String recordName = lineData instanceof ChartDataWrapper ? lineData.name : null;
                                Context cardContext = injectedFragment.getContext();
                                SectionType category = SectionType.EXERCISES;
                                // The card title is the first data set label of this chart's data.
                                // An empty label array would throw here.
                                String title = lineData.getDataSetLabels()[0];
                                // The fragment's context must be a ContextWrapper for this cast to
                                // succeed.
                                ContextWrapper activity = (ContextWrapper) cardContext;
                                sectionCardView = new SectionCardView(activity, category, title, chart, false, true, recordName);
                            } else {
                                // Random placeholder chart shown when there is no data or the feature is locked
                                Context context = injectedFragment.getContext();
                                LineData labeledData = chartData;
                                boolean locked = !unlocked;
                                ArrayList placeholderEntries = new ArrayList<>();
                                // A fresh Random on each emission means the placeholder shape
                                // changes every time the state updates.
                                Random random = new Random();
                                // The placeholder has 80 points with x values 0 to 79. Each y
                                // value is nextInt(20) plus 80, so it falls between 80 and 99.
                                for (int j = 0; j < 80; j++) {
                                    float value = random.nextInt(20) + 80;
                                    placeholderEntries.add(new ChartEntry(j, value, null));
                                }
                                String label = labeledData.getDataSetLabels()[0];
                                context.getClass();
                                label.getClass();
                                LineDataSet placeholderDataSet = new LineDataSet(placeholderEntries, label);
                                int[] attrs = Styleables.CHART;
                                // Reads chart colors from the Styleables.CHART attributes, with
                                // chartStyle as the default attribute and StrongChart as the
                                // default style. Index 5 colors the line, fill and circles, and
                                // index 1 colors the circle holes.
                                TypedArray array = context.obtainStyledAttributes(null, attrs, R.attr.chartStyle, R.style.StrongChart);
                                array.getClass();
                                int color = array.getColor(5, 0);
                                placeholderDataSet.setColor(color);
                                placeholderDataSet.setFillColor(color);
                                placeholderDataSet.setCircleColor(color);
                                placeholderDataSet.setCircleHoleColor(array.getColor(1, 0));
                                // The TypedArray is recycled once both colors are read, and it
                                // must not be used afterwards.
                                array.recycle();
                                placeholderDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                                placeholderDataSet.setHighlightLineWidth(1.0f);
                                placeholderDataSet.setDrawValues(false);
                                placeholderDataSet.setCircleRadius(3.0f);
                                placeholderDataSet.setDrawFilled(true);
                                // The clamp evaluates to 1.0f: min(1, 10) is 1, and max(0, 1) is
                                // 1.
                                placeholderDataSet.setLineWidth(Math.max(0.0f, Math.min(1.0f, 10.0f)));
                                placeholderDataSet.setDrawCircles(false);
                                placeholderDataSet.setHighlightEnabled(false);
                                ILineDataSet[] dataSets = {placeholderDataSet};
                                LineData placeholderData = new LineData(dataSets);
                                PlaceholderChart placeholderChart = new PlaceholderChart(context);
                                // The calendar and the "MMM" short month-name format, in the
                                // default locale, are stored directly on the placeholder chart.
                                placeholderChart.calendar = Calendar.getInstance();
                                Locale locale = Locale.getDefault();
                                placeholderChart.monthFormat = new SimpleDateFormat("MMM", locale);
                                TypedArray array1 = context.obtainStyledAttributes(null, attrs, R.attr.chartStyle, R.style.StrongChart);
                                int textColor;
                                int gridColor;
                                // The try/finally makes sure the second TypedArray is recycled
                                // even if reading the text color at index 3 or the grid color at
                                // index 4 throws.
                                try {
                                    textColor = array1.getColor(3, 0);
                                    gridColor = array1.getColor(4, 0);
                                } finally {
                                    array1.recycle();
                                }
                                // The left axis is hidden entirely. The placeholder data is bound
                                // to the right axis, which starts at 0 and shows five labels.
                                YAxis axisLeft = placeholderChart.getAxisLeft();
                                axisLeft.setDrawLabels(false);
                                axisLeft.setDrawAxisLine(false);
                                axisLeft.setValueFormatter(new EmptyAxisValueFormatter());
                                YAxis axisRight = placeholderChart.getAxisRight();
                                axisRight.setAxisMinimum(0.0f);
                                axisRight.setDrawAxisLine(false);
                                axisRight.setDrawLabels(true);
                                axisRight.setLabelCount(5);
                                axisRight.setDrawGridLines(true);
                                axisRight.setTextColor(textColor);
                                axisRight.setGridColor(gridColor);
                                axisRight.setXOffset(8.0f);
                                XAxis xAxis = placeholderChart.getXAxis();
                                // An x maximum of 80 matches the 80 generated points.
                                xAxis.setAxisMaximum(80.0f);
                                xAxis.setDrawLabels(true);
                                xAxis.setTextColor(textColor);
                                xAxis.setDrawAxisLine(false);
                                xAxis.setGranularityEnabled(true);
                                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                xAxis.setLabelCount(6);
                                xAxis.setDrawGridLines(true);
                                xAxis.setGridColor(gridColor);
                                xAxis.setYOffset(6.0f);
                                // Axis labels come from a TypedWrapper of type 24 that is given
                                // the chart and the three-month cutoff date.
                                xAxis.setValueFormatter(new TypedWrapper((byte) 24, placeholderChart, date, false));
                                placeholderChart.setExtraLeftOffset(18.0f);
                                placeholderChart.setExtraTopOffset(0.0f);
                                placeholderChart.setExtraRightOffset(8.0f);
                                placeholderChart.setExtraBottomOffset(16.0f);
                                // Markers, scaling, zoom, dragging and highlighting are all turned
                                // off, so the placeholder is a static image.
                                placeholderChart.setDrawMarkers(false);
                                placeholderChart.setScaleEnabled(false);
                                placeholderChart.setDoubleTapToZoomEnabled(false);
                                placeholderChart.setDragEnabled(false);
                                placeholderChart.setHighlightPerDragEnabled(false);
                                placeholderChart.setDrawGridBackground(false);
                                placeholderChart.getLegend().setEnabled(false);
                                placeholderChart.getDescription().setEnabled(false);
                                ViewPortHandler viewPortHandler = placeholderChart.getViewPortHandler();
                                XAxis xAxis2 = placeholderChart.getXAxis();
                                Transformer leftAxisTransformer = placeholderChart.getTransformer(YAxis.AxisDependency.LEFT);
                                // The custom x-axis renderer gets the cutoff date, the chart's
                                // viewport and x axis, and the left-axis transformer. It must be
                                // installed before the data is set and the chart is redrawn.
                                placeholderChart.setXAxisRenderer(new DateAxisRenderer(date, viewPortHandler, xAxis2, leftAxisTransformer));
                                placeholderChart.setData(placeholderData);
                                placeholderChart.setMinimumHeight((int) AppUtils.dpToPx(context, 175.0f));
                                placeholderChart.invalidate();
                                SectionType category = SectionType.EXERCISES;
                                String title = labeledData.getDataSetLabels()[0];
                                ContextWrapper activity = (ContextWrapper) context;
                                // Placeholder cards pass the locked state and have no record name,
                                // unlike real cards, which pass false for locked and carry the
                                // chart type name.
                                sectionCardView = new SectionCardView(activity, category, title, placeholderChart, locked, false, null);
                            }
                            // The listener gets the fragment, all chart types and this card's
                            // index, so it can identify which chart type was acted on.
                            sectionCardView.setOnInteractionListener(new ChartInteractionHandler(injectedFragment, chartTypes, i));
                            int margin = CursorUtils.roundToInt(DateHelper.toPx(16));
                            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                            // The 16 margin, converted to pixels by toPx and rounded, goes on the
                            // left, top and right of every card and on the bottom of the last card
                            // only.
                            layoutParams.setMargins(margin, margin, margin, isLast ? margin : 0);
                            ((LinearLayout) injectedFragment.binding.content).addView(sectionCardView, layoutParams);
                        }
                    }
                    break;
                }
            case 1:
                {
                    ExerciseDetailActivity activity = (ExerciseDetailActivity) owner;
                    ScreenState screenState = (ScreenState) obj;
                    // The action bar title becomes the exercise's localized name on every
                    // emission.
                    activity.getSupportActionBar().setTitle(screenState.exercise.getLocalizedName());
                    break;
                }
            case 2:
                {
                    WorkoutController workoutController = (WorkoutController) owner;
                    ScreenState screenState = (ScreenState) obj;
                    // 0 is VISIBLE and 8 is GONE, so the placeholder shows only when there are no
                    // entries.
                    workoutController.binding.emptyListPlaceholder.setVisibility(screenState.entries.isEmpty() ? 0 : 8);
                    HistoryAdapter historyAdapter = workoutController.historyAdapter;
                    List entries = screenState.entries;
                    UserPreferences userPreferences = screenState.preferences;
                    historyAdapter.getClass();
                    // The adapter's list is replaced in place, and the preferences are set before
                    // notifyChanged so that rebinding uses the new preferences.
                    ArrayList items = historyAdapter.items;
                    items.clear();
                    items.addAll(entries);
                    historyAdapter.preferences = userPreferences;
                    workoutController.historyAdapter.notifyChanged();
                    break;
                }
            // Each emitted value is offered to the producer channel. offer does not suspend, and
            // its boolean result is ignored here.
            case 3:
                {
                    ((kotlinx.coroutines.channels.ProducerScope) owner).offer(obj);
                    break;
                }
            case 4:
                {
                    RecyclerListFragment recyclerListFragment = (RecyclerListFragment) owner;
                    List list = (List) obj;
                    WorkoutItemAdapter workoutItemAdapter = recyclerListFragment.adapter;
                    workoutItemAdapter.getClass();
                    ArrayList items = workoutItemAdapter.items;
                    // A copy of the old items is taken before clear, because the adapter's list is
                    // changed in place and the diff needs the previous rows.
                    ArrayList prevItems = new ArrayList<>(items);
                    items.clear();
                    items.addAll(list);
                    // Type 2 compares the old rows with the adapter's new items, row by row by name.
                    AppUtils2.calculateDiff(new ListDiffCallback(prevItems, workoutItemAdapter, (byte) 2)).dispatchUpdatesTo(recyclerListFragment.adapter);
                    break;
                }
            default:
                {
                    MeasurementFragment measurementFragment = (MeasurementFragment) owner;
                    ChartStateValue chartState = (ChartStateValue) obj;
                    ExerciseListAdapter exerciseListAdapter = measurementFragment.adapter;
                    List newItems = chartState.entries;
                    exerciseListAdapter.getClass();
                    ArrayList items = exerciseListAdapter.items;
                    // This is the same snapshot-then-replace pattern, but the diff uses type 1 and
                    // is given the new list directly instead of the adapter.
                    ArrayList prevItems = new ArrayList<>(items);
                    items.clear();
                    items.addAll(newItems);
                    AppUtils2.calculateDiff(new ListDiffCallback(prevItems, newItems, (byte) 1)).dispatchUpdatesTo(measurementFragment.adapter);
                    // After the list changes, the options menu is rebuilt so it is recreated from
                    // the new state.
                    measurementFragment.requireActivity().invalidateOptionsMenu();
                    break;
                }
        }
    }
}
