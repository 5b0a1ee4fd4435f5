/*
 * RecyclerView adapter that serves two unrelated lists, chosen by which constructor runs. Kind 0
 * shows exercise rows, section headers and an optional footer view. Kind 1 shows measurement
 * charts, measurement entries and a header row with a more button. The shared Object fields hold
 * different things per kind, so every method switches on kind before casting them. getItemViewType
 * maps each item to a type code, onCreateViewHolder builds a holder for that code, and
 * onBindViewHolder fills it; a payload path flips selection in place for kind 0.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.button.MaterialButton;

import io.sydarix.strong.R;
import io.sydarix.strong.common.ThumbnailView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public final class ExerciseListAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    // 0: exercise list, 1: information list
    public final byte kind;
    /**
     * These fields are typed Object because the two constructors store different things in them.
     * Each read casts according to kind, so a field must only be read under the kind that set it.
     */
    public final Object host, presenterRef, selectedNamesSet, scoreThresholdFactor;
    /**
     * Kind 0 reads this as the search text used to highlight titles; kind 1 stores the
     * ChartListener here. It is left null by the kind 0 constructor.
     */
    public Object query;

    /**
     * Holds ExerciseSortItem elements for kind 0 and NamedItem elements for kind 1. Each method
     * casts elements to the type of the current kind.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Kind 0 constructor. The given view becomes the footer row shown when items is empty. The
     * selected list starts empty; binding checks exercise ids against it with contains.
     */
    public ExerciseListAdapter(ExerciseMode presenter, ExerciseHost selectedNames, View scoreThresholdFactorView) {
        this.kind = 0;
        this.host = selectedNames;
        this.presenterRef = presenter;
        this.scoreThresholdFactor = scoreThresholdFactorView;
        this.selectedNamesSet = new ArrayList();
    }

    /**
     * Kind 1 constructor. The more-button listener goes into presenterRef, the two chart click
     * listeners into selectedNamesSet and scoreThresholdFactor, and the ChartListener into query.
     * onCreateViewHolder reads them back from these same fields.
     */
    public ExerciseListAdapter(DispatchConsumer action, View.OnClickListener moreClickListener, View.OnClickListener primaryChartListener, View.OnClickListener secondaryChartListener, ChartListener chartListener) {
        this.kind = 1;
        this.host = action;
        this.presenterRef = moreClickListener;
        this.selectedNamesSet = primaryChartListener;
        this.scoreThresholdFactor = secondaryChartListener;
        this.query = chartListener;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                // An empty list with a footer view counts as one row, so the footer can show. For
                // example, empty items with a non-null view give 1, and three items give 3.
                // Without a view, an empty list shows nothing.
                return this.items.isEmpty() && (View) this.scoreThresholdFactor != null ? 1 : this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.kind) {
            case 0:
                // Position 0 of an empty list is the footer counted by getItemCount. Checking
                // emptiness first avoids calling items.get on an empty list.
                if (this.items.isEmpty() && position == 0) {
                    return 3;
                }
                // An item that carries an exercise is an exercise row (type 2); one without an
                // exercise is a section header (type 1).
                if (((ExerciseSortItem) this.items.get(position)).exercise != null) {
                    return 2;
                }
                return 1;
            default:
                NamedItem item = (NamedItem) this.items.get(position);
                // Kind 1 codes are 2 for a chart, 4 for the spacer constant and 1 for a
                // measurement entry. Any other item gets -1, which onCreateViewHolder rejects as
                // not implemented.
                if (item instanceof ChartSummary) {
                    return 2;
                }
                if (item.equals(ItemConstants.SPACER)) {
                    return 4;
                }
                return item instanceof MeasurementEntry ? 1 : -1;
        }
    }

    @Override
    public final void onBindViewHolder(BindingViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                // Header holders receive only the item's name; exercise holders are filled in the
                // branch below.
                if (holder instanceof CountViewHolder) {
                    ((CountViewHolder) holder).bindCount(-1, ((ExerciseSortItem) this.items.get(position)).name);
                    return;
                }
                if (holder instanceof ItemViewHolder) {
                    ExerciseSortItem exerciseSortItem = (ExerciseSortItem) this.items.get(position);
                    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                    int count = exerciseSortItem.count;
                    Exercise exercise = exerciseSortItem.exercise;
                    View itemView = itemViewHolder.itemView;
                    ViewExerciseBinding binding = itemViewHolder.binding;
                    TextView titleView = binding.title;
                    ThumbnailView thumbnailView = binding.ivThumbnail;
                    String name = exerciseSortItem.name;
                    // The query and the selected ids are read through the holder's adapter
                    // reference rather than through this.
                    ExerciseListAdapter adapter = itemViewHolder.presenter;
                    String query = (String) adapter.query;
                    ArrayList selectedNames = (ArrayList) adapter.selectedNamesSet;
                    TextHighlighter.highlight(titleView, name, query);
                    ArrayList tags = exercise.collectTags();
                    String exerciseId = exercise.id;
                    int size = tags.size();
                    TextView subtitleView = binding.subtitle;
                    // The subtitle shows the first tag's name, or the none string when the
                    // exercise has no tags.
                    if (size > 0) {
                        subtitleView.setText(((TagRef) tags.get(0)).getName());
                    } else {
                        subtitleView.setText(R.string.all__none);
                    }
                    // A zero count leaves the counter blank. Otherwise the count is formatted in
                    // the default locale, so 12 shows as "12".
                    String countText = count != 0 ? String.format(Locale.getDefault(), "%d", Integer.valueOf(count)) : "";
                    binding.counter.setText(countText);
                    MediaItem2 media = exercise.thumbnail;
                    // The image id comes from the thumbnail when one is set, otherwise from the
                    // first media item, and otherwise stays null. The first letter of the
                    // localized name is passed alongside it.
                    String imageUrl = null;
                    if (media != null) {
                        imageUrl = media.id;
                    }
                    if (imageUrl == null && !exercise.media.isEmpty()) {
                        imageUrl = ((MediaItem2) exercise.media.get(0)).id;
                    }
                    thumbnailView.bind(imageUrl, exercise.getLocalizedName().substring(0, 1));
                    // Add mode and the fallback mode both mark the row selected when its id is in
                    // the selected list and install an ExerciseSelectListener. They differ only in
                    // the flag, 0 or 1. View mode installs an open listener carrying the position
                    // instead.
                    ExerciseMode mode = (ExerciseMode) adapter.presenterRef;
                    if (mode == ExerciseMode.ADD_EXERCISE) {
                        thumbnailView.setSelected(selectedNames.contains(exerciseId));
                        itemView.setSelected(selectedNames.contains(exerciseId));
                        itemView.setOnClickListener(new ExerciseSelectListener(itemViewHolder, exerciseId, exercise, (byte) 0));
                    } else if (mode == ExerciseMode.VIEW_EXERCISE) {
                        itemView.setOnClickListener(new ExerciseOpenListener(itemViewHolder, exercise, position));
                    } else {
                        thumbnailView.setSelected(selectedNames.contains(exerciseId));
                        itemView.setSelected(selectedNames.contains(exerciseId));
                        itemView.setOnClickListener(new ExerciseSelectListener(itemViewHolder, exerciseId, exercise, (byte) 1));
                    }
                }
                return;
            default:
                NamedItem namedItem = (NamedItem) this.items.get(position);
                if (holder instanceof MeasurementChartViewHolder) {
                    MeasurementChartViewHolder chartViewHolder = (MeasurementChartViewHolder) holder;
                    if (namedItem instanceof ChartSummary) {
                        ChartSummary chartHeaderItem = (ChartSummary) namedItem;
                        View itemView = chartViewHolder.itemView;
                        Context context = itemView.getContext();
                        SectionCardView sectionCardView = chartViewHolder.sectionCard;
                        // The fullscreen control follows canSwitchUnits.
                        sectionCardView.setFullscreenVisible(chartHeaderItem.canSwitchUnits);
                        WorkoutCsvImporter cardBinding = sectionCardView.binding;
                        String title = chartHeaderItem.chartTitle;
                        sectionCardView.setTitle(title);
                        TrendChartView exerciseChart = chartViewHolder.chart;
                        Date date = chartHeaderItem.startDate;
                        int count = chartHeaderItem.numDays;
                        // numDays sets the chart's date range and is also the number of
                        // placeholder points drawn below.
                        exerciseChart.setDateRange(date, count);
                        List list = chartHeaderItem.xySeries;
                        boolean empty = list.isEmpty();
                        boolean showButton = chartHeaderItem.supportsHistory;
                        // History support shows the card's button and hides its text. An empty
                        // series without history support shows the text instead. Real data hides
                        // both.
                        if (showButton) {
                            ((MaterialButton) cardBinding.fourth).setVisibility(View.VISIBLE);
                            ((TextView) cardBinding.second).setVisibility(View.GONE);
                        } else if (empty) {
                            ((MaterialButton) cardBinding.fourth).setVisibility(View.GONE);
                            ((TextView) cardBinding.second).setVisibility(View.VISIBLE);
                        } else {
                            ((MaterialButton) cardBinding.fourth).setVisibility(View.GONE);
                            ((TextView) cardBinding.second).setVisibility(View.GONE);
                        }
                        LineDataSet chartDataSet;
                        // Real data is drawn only when history support is off and the series has
                        // points. Every other case draws a placeholder series with no unit and
                        // touch disabled.
                        if (!showButton && !empty) {
                            exerciseChart.setUnit(chartHeaderItem.yAxisLabel);
                            exerciseChart.setTouchEnabled(true);
                            chartDataSet = new LineDataSet(list, title);
                            AnimationRunner.styleDataSets(context, chartDataSet, false);
                            exerciseChart.setData(new LineData(chartDataSet));
                        } else {
                            exerciseChart.setUnit("");
                            exerciseChart.setTouchEnabled(false);
                            Context placeholderContext = itemView.getContext();
                            // Placeholder chart filled with random values
                            ArrayList arrayList = new ArrayList();
                            Random random = new Random();
                            // The placeholder has numDays points with y values from 80 to 99,
                            // since nextInt(20) yields 0 to 19. For example, 7 days give 7 points
                            // at x 0 through 6.
                            for (int index = 0; index < count; index++) {
                                arrayList.add(new ChartEntry(index, random.nextInt(20) + 80, null));
                            }
                            chartDataSet = new LineDataSet(arrayList, "");
                            AnimationRunner.styleDataSets(placeholderContext, chartDataSet, true);
                            exerciseChart.setData(new LineData(chartDataSet));
                            // The right axis is pinned to start at zero for the placeholder line.
                            exerciseChart.getAxisRight().setAxisMinimum(0.0F);
                        }
                        // The chart recalculates after its data is replaced, then redraws.
                        exerciseChart.notifyDataSetChanged();
                        exerciseChart.invalidate();
                        return;
                    }
                    // A chart holder given any item other than a ChartSummary is left as it was.
                    return;
                }
                if (holder instanceof AppViewHolder) {
                    AppViewHolder appViewHolder = (AppViewHolder) holder;
                    if (namedItem instanceof MeasurementEntry) {
                        MeasurementEntry entry = (MeasurementEntry) namedItem;
                        Date date = entry.date;
                        PackageManager packageManager = appViewHolder.packageManager;
                        View itemView = appViewHolder.itemView;
                        // Date and time are formatted separately from the same timestamp into two
                        // text views.
                        String formattedDate = DateUtils.formatDateTime(itemView.getContext(), date.getTime(), 524304);
                        String formattedTime = DateUtils.formatDateTime(itemView.getContext(), date.getTime(), 1);
                        ComponentHolder2 componentHolder = appViewHolder.binding;
                        TextView textView = (TextView) componentHolder.quaternary;
                        ImageView imageView = (ImageView) componentHolder.secondary;
                        TextView originView = (TextView) componentHolder.tertiary;
                        textView.setText(formattedDate);
                        ((TextView) componentHolder.quinary).setText(formattedTime);
                        ((TextView) componentHolder.senary).setText(entry.valueFormatted);
                        String origin = entry.dataOrigin;
                        // The origin icon and label show only when dataOrigin is set; otherwise
                        // both views are hidden.
                        if (origin != null) {
                            imageView.setVisibility(View.VISIBLE);
                            originView.setVisibility(View.VISIBLE);
                            String appLabel = "";
                            // If the package cannot be found, the label stays empty and the origin
                            // is passed to io.sentry.x4.b.
                            try {
                                appLabel = packageManager.getApplicationLabel(appViewHolder.getApplicationInfo(origin)).toString();
                            } catch (PackageManager.NameNotFoundException notFound) {
                                io.sentry.x4.b("app-not-found", new AppNotFoundCallback(origin, (byte) 1));
                            }
                            originView.setText(appLabel);
                            Drawable drawable = null;
                            try {
                                // The application info is looked up again for the icon. A failure
                                // here leaves drawable null, and the placeholder icon is used.
                                drawable = appViewHolder.getApplicationInfo(origin).loadIcon(packageManager);
                            } catch (PackageManager.NameNotFoundException notFound) {
                                // falls back to the default icon below
                            }
                            if (drawable != null) {
                                imageView.setImageDrawable(drawable);
                            } else {
                                imageView.setImageResource(R.drawable.ic_app_placeholder);
                            }
                        } else {
                            imageView.setVisibility(View.GONE);
                            originView.setVisibility(View.GONE);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position, List payloads) {
        switch (this.kind) {
            case 0:
                // With no payload the row is fully rebound. Only the first payload is examined:
                // any payload other than the toggle string also causes a full rebind.
                if (payloads.isEmpty()) {
                    onBindViewHolder(holder, position);
                } else {
                    int visible = 0;
                    if (payloads.get(0).equals("payload_toggle_checkbox")) {
                        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                        View checkView = (ImageView) itemViewHolder.binding.ivThumbnail.binding.thumbnailBackground;
                        // The toggle payload flips the thumbnail background between View.VISIBLE
                        // (0) and View.GONE (8) and inverts the row's selected state, without
                        // rebinding the rest of the row.
                        checkView.setVisibility(checkView.getVisibility() == 0 ? 8 : visible);
                        View itemView = itemViewHolder.itemView;
                        itemView.setSelected(!itemView.isSelected());
                    } else {
                        onBindViewHolder(holder, position);
                    }
                }
                return;
            default:
                // Kind 1 keeps RecyclerView's default payload handling.
                super.onBindViewHolder(holder, position, payloads);
                return;
        }
    }

    @Override
    public final BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object scoreThresholdFactor = this.scoreThresholdFactor;
        BindingViewHolder holder = null;
        switch (this.kind) {
            case 0:
                if (viewType == 1) {
                    // Section headers use an inflated header binding.
                    SectionHeaderBinding headerBinding = SectionHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                    holder = new CountViewHolder(headerBinding);
                } else if (viewType == 2) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_list_item, parent, false);
                    LinearLayout layout = (LinearLayout) view;
                    // missingId always names the next required child. Each successful lookup
                    // advances it, so if a child is absent the error names the first missing view.
                    int missingId = R.id.exercise_thumbnail_container;
                    ThumbnailView thumbnailView = (ThumbnailView) AppUtils.findChildViewById(view, R.id.exercise_thumbnail_container);
                    if (thumbnailView != null) {
                        missingId = R.id.exercises_number_of_completion;
                        TextView firstText = (TextView) AppUtils.findChildViewById(view, R.id.exercises_number_of_completion);
                        if (firstText != null) {
                            missingId = R.id.secondary_text;
                            TextView secondText = (TextView) AppUtils.findChildViewById(view, R.id.secondary_text);
                            if (secondText != null) {
                                missingId = R.id.text;
                                TextView thirdText = (TextView) AppUtils.findChildViewById(view, R.id.text);
                                if (thirdText != null) {
                                    ViewExerciseBinding binding = new ViewExerciseBinding(layout, thumbnailView, firstText, secondText, thirdText, (byte) 8);
                                    return new ItemViewHolder(this, binding);
                                }
                            }
                        }
                    }
                    // Reached only when a required child is missing. The message carries that
                    // child's resource name, and holder is still null at this point.
                    io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                } else if (viewType == 3) {
                    // The footer row wraps the view handed to the kind 0 constructor, so that same
                    // view instance backs the row.
                    View view = (View) scoreThresholdFactor;
                    holder = new ButtonViewHolder(view);
                } else {
                    // Any other code, including one getItemViewType never returns, is reported as
                    // an illegal state.
                    Errors.illegalState("Invalid viewType:" + viewType);
                }
                return holder;
            default:
                ChartListener chartListener = (ChartListener) this.query;
                View.OnClickListener secondaryChartListener = (View.OnClickListener) scoreThresholdFactor;
                View.OnClickListener primaryChartListener = (View.OnClickListener) this.selectedNamesSet;
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                if (viewType == 1) {
                    View view = inflater.inflate(R.layout.measurement_item, parent, false);
                    // The same missingId walk applies here to the five children of the measurement
                    // row.
                    int missingId = R.id.icon_view;
                    ImageView iconView = (ImageView) AppUtils.findChildViewById(view, R.id.icon_view);
                    if (iconView != null) {
                        missingId = R.id.measurement_item_text_view;
                        TextView firstText = (TextView) AppUtils.findChildViewById(view, R.id.measurement_item_text_view);
                        if (firstText != null) {
                            missingId = R.id.measurement_item_text_view_2;
                            TextView secondText = (TextView) AppUtils.findChildViewById(view, R.id.measurement_item_text_view_2);
                            if (secondText != null) {
                                missingId = R.id.measurement_item_text_view_3;
                                TextView thirdText = (TextView) AppUtils.findChildViewById(view, R.id.measurement_item_text_view_3);
                                if (thirdText != null) {
                                    missingId = R.id.measurement_item_text_view_4;
                                    TextView fourthText = (TextView) AppUtils.findChildViewById(view, R.id.measurement_item_text_view_4);
                                    if (fourthText != null) {
                                        RelativeLayout layout = (RelativeLayout) view;
                                        ComponentHolder2 componentHolder = new ComponentHolder2(layout, iconView, firstText, secondText, thirdText, fourthText, (byte) 17);
                                        // The entry holder is given a DispatchConsumer built
                                        // around this adapter.
                                        DispatchConsumer action = new DispatchConsumer(this, (byte) 1);
                                        return new AppViewHolder(componentHolder, action);
                                    }
                                }
                            }
                        }
                    }
                    io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                } else if (viewType == 3) {
                    // Types 2 and 3 both build a chart holder with the same two click listeners
                    // and the ChartListener.
                    holder = new MeasurementChartViewHolder(parent, primaryChartListener, secondaryChartListener, chartListener);
                } else if (viewType == 2) {
                    holder = new MeasurementChartViewHolder(parent, primaryChartListener, secondaryChartListener, chartListener);
                } else if (viewType == 4) {
                    View view = inflater.inflate(R.layout.measurement_header_with_action, parent, false);
                    View moreButton = (ImageButton) AppUtils.findChildViewById(view, R.id.more_button);
                    if (moreButton != null) {
                        RelativeLayout layout = (RelativeLayout) view;
                        holder = new ButtonViewHolder(layout);
                        // The header row's more button gets the listener that the kind 1
                        // constructor stored in presenterRef.
                        moreButton.setOnClickListener((View.OnClickListener) this.presenterRef);
                    } else {
                        io.sentry.m.l("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(R.id.more_button)));
                    }
                } else {
                    // Codes outside 1 to 4, such as the -1 returned for unknown items, end here.
                    Errors.illegalState("viewType not implemented: " + viewType);
                }
                return holder;
        }
    }
}
