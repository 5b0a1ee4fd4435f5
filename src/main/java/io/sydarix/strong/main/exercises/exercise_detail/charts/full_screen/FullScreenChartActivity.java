/*
 * Shows one exercise or measurement chart full screen, with a toolbar title, routine filter chips
 * and time frame and share menu items. onCreate picks a presenter from the launch extras, sets the
 * toolbar as action bar, then calls presenter.initUI, which pushes the title and the first chart
 * back through the View methods. Menu choices go to the presenter as a time frame, while the
 * routine item's click listener is installed by the presenter in onPrepareOptionsMenu. Sharing
 * inflates a second, detached copy of the same layout, fills it from the on-screen toolbar, chips
 * and the presenter's current instruction, and renders it to a bitmap for the share sheet.
 */
package io.sydarix.strong.main.exercises.exercise_detail.charts.full_screen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import io.sydarix.strong.R;
import io.sydarix.strong.common.BaseActivity;
import io.sydarix.strong.common.dialogs.RealMultipleChoiceDialogFragment;
import io.sydarix.strong.common.enums.ChartType;
import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.common.error.ErrorWrapper;
import io.sydarix.strong.data.charts.chart.StrongLineChart;
import io.sydarix.strong.data.charts.data.StrongLineData;
import io.sydarix.strong.data.charts.instruction.ChartInstruction;
import io.sydarix.strong.data.charts.view.ChartMarkerView;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.share.BranchLinkContent;
import io.sydarix.strong.share.ShareSheet;
import io.sydarix.strong.util.DisplayUtil;
import io.sydarix.strong.util.MenuUtil;
import io.sydarix.strong.util.ThemeUtil;
import io.sydarix.strong.util.UIUtil;
import io.sydarix.strong.util.formatters.FormatterHelper;
import io.sydarix.strong.util.helpers.ChartHelper;
import io.sydarix.strong.util.helpers.ImageHelper;

import java.util.Calendar;
import java.util.UUID;

public class FullScreenChartActivity extends BaseActivity implements FullScreenChartContract.View {

    /**
     * Extra keys shared by the two start methods and onCreate. An exercise launch carries the
     * combined id and chart type, a measurement launch carries only the measurement type, and
     * onCreate tells them apart by which key is present.
     */
    private static final String KEY_COMBINED_ID = "keyCombinedId";
    private static final String KEY_CHART_TYPE = "keyChartType";
    private static final String KEY_MEASUREMENT_TYPE = "keyMeasurementType";

    /**
     * Set once in onCreate and used by every menu, dialog and share path. Its concrete class also
     * decides the share type in dispatchShare.
     */
    private FullScreenChartContract.Presenter presenter;

    Toolbar toolbar;

    ChipGroup chipGroup;

    FrameLayout chartContainer;

    public static void startForExercise(Context context, String combinedID, ChartType chartType) {
        Intent intent = new Intent(context, FullScreenChartActivity.class);
        intent.putExtra(KEY_COMBINED_ID, combinedID);
        // The enum is passed by name() and rebuilt with valueOf in onCreate, so the constant names
        // must stay stable between the two.
        intent.putExtra(KEY_CHART_TYPE, chartType.name());
        context.startActivity(intent);
    }

    public static void startForMeasurements(Context context, MeasurementType measurementType) {
        Intent intent = new Intent(context, FullScreenChartActivity.class);
        intent.putExtra(KEY_MEASUREMENT_TYPE, measurementType.name());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_chart);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        chipGroup = (ChipGroup) findViewById(R.id.filter_chip_group);
        chartContainer = (FrameLayout) findViewById(R.id.chart_container);

        // Retrieve the passed objects
        Intent intent = getIntent();
        // The combined id is checked first, so an intent that carried both keys would open the
        // exercise chart.
        if (intent.hasExtra(KEY_COMBINED_ID)) {
            String combinedID = intent.getStringExtra(KEY_COMBINED_ID);
            ChartType chartType = ChartType.valueOf(intent.getStringExtra(KEY_CHART_TYPE));
            presenter = new FullScreenExerciseChartPresenter(RealmDB.getInstance(), this, combinedID, chartType);
        } else if (intent.hasExtra(KEY_MEASUREMENT_TYPE)) {
            MeasurementType measurementType = MeasurementType.valueOf(intent.getStringExtra(KEY_MEASUREMENT_TYPE));
            presenter = new FullScreenMeasurementChartPresenter(RealmDB.getInstance(), this, measurementType);
        }

        // The toolbar must be the action bar before initUI runs, because the presenter's setTitle
        // calls write straight into it.
        setSupportActionBar(toolbar);
        presenter.initUI(this);
    }

    @Override
    public void setTitle(String title) {
        // An empty subtitle clears any subtitle left from an earlier call.
        setTitle(title, "");
    }

    @Override
    public void setTitle(String title, String subtitle) {
        toolbar.setTitle(title);
        toolbar.setSubtitle(subtitle);
    }

    // ------------------------------------------ Routine Filter --------------------------------

    @Override
    public void setRoutinesFilterText(int stringId, Object... formatArgs) {
    }

    @Override
    public void setRoutinesFilterText(String text) {
    }

    @Override
    public void showRoutineSelectionDialog(String[] choices, boolean[] selected) {
        // The dialog receives the presenter's choice names and a copy of the current selections.
        // Its result goes straight to presenter.onRoutinesSelected as a boolean array,
        // index-aligned with the choices.
        RealMultipleChoiceDialogFragment dialog = RealMultipleChoiceDialogFragment.getInstance(
                getString(R.string.full_screen_chart__dialog_title),
                getString(R.string.all__ok),
                choices,
                selected);
        dialog.setOnMultipleItemsChosenListener(presenter::onRoutinesSelected);
        dialog.show(getSupportFragmentManager(), "routinesSelectorDialog");
    }

    // ------------------------------------ Chart -----------------------------------------------

    @Override
    public void showChart(ChartInstruction instruction, BarLineScatterCandleBubbleData chartData) {
        // The on-screen chart animates; the copy built for sharing in dispatchShare does not.
        setupChart(this, chartContainer, instruction, chartData, true);
    }

    /**
     * Static so it can fill either the activity's own container or the detached share layout. Only
     * StrongLineData produces a chart; any other data type leaves the container empty after the
     * views are removed.
     */
    private static void setupChart(Context context, FrameLayout container, ChartInstruction instructions, BarLineScatterCandleBubbleData chartData, boolean animate) {
        // Remove any previously loaded charts
        container.removeAllViews();

        if (chartData instanceof StrongLineData) {
            // The time frame start and day count go into the chart, so x values are day offsets
            // from that start.
            StrongLineChart chart = new StrongLineChart(context, true, instructions.timeFrame.start, instructions.timeFrame.numberOfDays, (StrongLineData) chartData);

            chart.getXAxis().setDrawGridLines(false);
            chart.getAxisLeft().setDrawZeroLine(false);
            chart.getAxisRight().setDrawZeroLine(false);

            chart.getXAxis().setYOffset(UIUtil.dpToPixels(context, 8));
            chart.getXAxis().setTextSize(12f);
            chart.getXAxis().setLabelCount(4, true);
            // Turns a day offset back into a date label. For example, x = 2.5 becomes start + 2.5
            // × 86,400,000 ms = start + 216,000,000 ms, which is then formatted as day and month
            // or month and year and uppercased.
            chart.getXAxis().setValueFormatter(new ValueFormatter() {
                // One Calendar is reused across all label calls instead of allocating one per
                // label.
                Calendar dateInstance = Calendar.getInstance();

                @Override
                public String getFormattedValue(float value) {
                    // The x value is the number of days since the start of the time frame
                    dateInstance.setTimeInMillis((long) (instructions.timeFrame.start.getTime() + ((double) value * 1000 * 60 * 60 * 24)));
                    // The value is widened to double before the multiply so large offsets keep
                    // millisecond precision that float arithmetic would lose.
                    return FormatterHelper.getDayMonthOrMonthYear(context, dateInstance.getTime()).toUpperCase();
                }
            });
            chart.getAxisRight().setXOffset(UIUtil.dpToPixels(context, 8));
            chart.getAxisRight().setTextSize(12f);

            // Sharing passes false because the bitmap is drawn right after setup, and an animation
            // would be caught at its first frame.
            if (animate) {
                chart.animateY(500);
            }

            // Initialise marker view icon
            ChartMarkerView mv = new ChartMarkerView(context, R.layout.chart_marker_view);
            chart.setMarker(mv);

            // Forces a redraw after all axis and marker settings are applied.
            chart.invalidate();

            container.addView(chart);
        }
    }

    @Override
    public void clearChips() {
        chipGroup.removeAllViews();
    }

    @Override
    public Chip getChip(Routine routine) {
        // Inflated with the chip group as parent for its layout params but not attached, so the
        // presenter can add a close listener before calling addChip.
        Chip chip = (Chip) getLayoutInflater().inflate(R.layout.chip, chipGroup, false);
        chip.setText(routine.getTemplateWorkout().getName());
        chip.setCloseIconVisible(true);

        // With Close Icon, we get a selected state
        // Therefore, don't make checkable
        chip.setCheckable(false);
        // Selected is true
        chip.setSelected(true);
        return chip;
    }

    @Override
    public void addChip(Chip chip) {
        chipGroup.addView(chip, new ChipGroup.LayoutParams(ChipGroup.LayoutParams.WRAP_CONTENT, ChipGroup.LayoutParams.WRAP_CONTENT));
    }

    // ------------------------------------------ Options Menu ----------------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The five time frame items share one branch, and getTimeFrame maps the clicked item to an
        // enum value. The routines item only reaches this switch after the presenter's own click
        // listener, so nothing is done here.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.full_screen_chart__one_months:
            case R.id.full_screen_chart__three_months:
            case R.id.full_screen_chart__six_months:
            case R.id.full_screen_chart__one_year:
            case R.id.full_screen_chart__all_time:
                presenter.onTimeFrameSelected(getTimeFrame(item));
                break;
            case R.id.item_routines:
                // already handled in the presenter
                break;
            case R.id.item_share:
                dispatchShare();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private ChartHelper.ChartTimeframe getTimeFrame(MenuItem item) {
        // A null item, or any id not matched below, falls back to the full time range.
        if (item == null) {
            return ChartHelper.ChartTimeframe.FULL;
        }

        int id = item.getItemId();
        if (id == R.id.full_screen_chart__one_months) {
            return ChartHelper.ChartTimeframe.ONE_MONTH;
        } else if (id == R.id.full_screen_chart__three_months) {
            return ChartHelper.ChartTimeframe.THREE_MONTHS;
        } else if (id == R.id.full_screen_chart__six_months) {
            return ChartHelper.ChartTimeframe.SIX_MONTHS;
        } else if (id == R.id.full_screen_chart__one_year) {
            return ChartHelper.ChartTimeframe.ONE_YEAR;
        } else {
            return ChartHelper.ChartTimeframe.FULL;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_full_screen_chart, menu);
        // Returning true makes the menu visible; onPrepareOptionsMenu then lets the presenter
        // adjust it.
        MenuUtil.applyTheme(this, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The presenter may hide the routines item or attach its click listener here, each time
        // the menu is prepared.
        presenter.onPrepareOptionsMenu(menu);
        return true;
    }

    // ------------------------------------ Share -----------------------------------------------

    private void dispatchShare() {
        // View will be in transparent background by default, get window background
        int backgroundColor = ThemeUtil.resolveAttribute(this, android.R.attr.colorBackground).data;

        // Create the chart as if it would be inflated as share-view
        View rootView = getLayoutInflater().inflate(R.layout.activity_full_screen_chart, null);
        // The detached copy is never attached to a window, so it gets the theme's background
        // colour explicitly to keep the image from being transparent.
        rootView.setBackgroundColor(backgroundColor);

        // Set up toolbar, remove navigation icon
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        // Navigation is removed from the copy, while the title and subtitle are copied from the
        // live toolbar so the image matches the screen.
        toolbar.setNavigationIcon(null);
        toolbar.setTitle(this.toolbar.getTitle());
        toolbar.setSubtitle(this.toolbar.getSubtitle());
        toolbar.setBackgroundColor(backgroundColor);

        // Copy chips
        for (int i = 0; i < chipGroup.getChildCount(); i++) {
            // The loop bound and getChildAt read the activity's on-screen chip group field. The
            // local chipGroup declared inside the loop refers to the share layout's group. Only
            // the text is copied into plain chips, so close icons and listeners are left out of
            // the image.
            Chip chip = new Chip(chipGroup.getContext());
            chip.setText(((Chip) chipGroup.getChildAt(i)).getText());
            ChipGroup chipGroup = (ChipGroup) rootView.findViewById(R.id.filter_chip_group);
            chipGroup.addView(chip);
        }

        // Chart
        FrameLayout chartContainer = (FrameLayout) rootView.findViewById(R.id.chart_container);

        // Generate the charts and add it to the layout
        ChartInstruction instructions = presenter.getInstructions();
        // Rebuilt from the presenter's current instruction, so the image reflects the selected
        // time frame and routine filter.
        BarLineScatterCandleBubbleData chartData = presenter.getData(presenter.getInstructions());
        setupChart(this, chartContainer, instructions, chartData, false);

        // Measure the layout and prepare the screenshot view to be drawn
        int windowWidth = DisplayUtil.getWindowWidth(this);
        int windowHeight = DisplayUtil.getWindowHeight(this);

        // AT_MOST lets the layout wrap its content up to the window size. The explicit measure and
        // layout are needed because a detached view is never laid out by the framework, and
        // without them it would have no size to draw.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(windowWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(windowHeight, View.MeasureSpec.AT_MOST));
        rootView.layout(0, 0, rootView.getMeasuredWidth(), rootView.getMeasuredHeight());

        // Create bitmap of this view
        Bitmap bitmap = ImageHelper.layoutToImage(rootView);

        // Show Share-Sheet Dialog
        ShareSheet.ShareType type;
        // The share type follows the presenter's concrete class: exercise charts use the chart
        // type, anything else uses the measurement type.
        if (presenter instanceof FullScreenExerciseChartPresenter) {
            type = ShareSheet.ShareType.SHARE_CHART_TYPE;
        } else {
            type = ShareSheet.ShareType.SHARE_MEASUREMENT;
        }

        final ShareSheet shareSheet = ShareSheet.getInstance(type, bitmap, true);
        shareSheet.setCallback(new ShareSheet.Callback() {
            @Override
            public String getUniqueId() {
                // Returns a fresh random id on every call, so no id is kept for the shared image.
                return UUID.randomUUID().toString();
            }

            @Override
            public String getShareText(String input, boolean extended) {
                return "";
            }

            @Override
            public String getShareExtendedText(String input, boolean extended) {
                return null;
            }

            @Override
            public boolean isObjectSynced() {
                // Reports the object as already synced, and syncObject and onCreateBranchLink do
                // nothing, so this image is shared without any upload or link step.
                return true;
            }

            @Override
            public void syncObject(ShareSheet.UploadCallback callback) {
                // nop
            }

            @Override
            public void onCreateBranchLink(BranchLinkContent content) {
                // nop
            }

            @Override
            public void onSuccess() {
                shareSheet.dismiss();
            }

            @Override
            public void onError(ErrorWrapper errorWrapper) {
                // Qualified super calls BaseActivity's showError from inside the anonymous
                // callback, then the sheet is closed on error as well as on success.
                FullScreenChartActivity.super.showError(errorWrapper);
                shareSheet.dismiss();
            }
        });
        shareSheet.show(getSupportFragmentManager(), null);
    }
}
