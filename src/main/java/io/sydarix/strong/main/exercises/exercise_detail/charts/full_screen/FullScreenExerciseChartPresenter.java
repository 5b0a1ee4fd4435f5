/*
 * Presenter for a full screen chart of one exercise, filtered by time frame and optionally by
 * routines. The constructor loads the exercise and its set groups, oldest first, and defaults to
 * one year with no routines selected. initUI stores the context and draws the first chart, and
 * every later time frame or routine change rebuilds the chart instruction from these fields and
 * calls view.showChart. onPrepareOptionsMenu loads the routines list that routine selections are
 * indexed against and creates the initial selection array, so it has to run before any selection
 * arrives.
 */
package io.sydarix.strong.main.exercises.exercise_detail.charts.full_screen;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.material.chip.Chip;

import io.realm.RealmResults;
import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.ChartType;
import io.sydarix.strong.data.charts.instruction.ChartInstruction;
import io.sydarix.strong.data.charts.instruction.ExerciseChartInstruction;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.util.helpers.ChartHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FullScreenExerciseChartPresenter implements FullScreenChartContract.Presenter {

    private final RealmDB realmDB;
    private final FullScreenChartContract.View view;

    // Exercise
    private String exerciseCombinedId;
    /**
     * Exercise and set groups are loaded once in the constructor and reused for every chart
     * rebuild.
     */
    private Exercise exercise;
    // SetGroups
    private RealmResults<SetGroup> setGroups;
    // Charts Type
    private final ChartType chartType;

    // Chart
    private ChartInstruction chartInstruction;

    // Routine
    private List<Routine> currentRoutines;
    /**
     * Index-aligned with the dialog's choices and with currentSelections. It is reloaded on every
     * menu preparation.
     */
    private List<Routine> routinesFromExercise;
    /**
     * Null until the first onPrepareOptionsMenu; afterwards it is a private copy of the last
     * applied selection.
     */
    private boolean[] currentSelections;

    // Timeframe for chart
    private ChartHelper.ChartTimeframe currentChartTimeframe;

    // Context, used to create charts
    private Context context;

    public FullScreenExerciseChartPresenter(RealmDB realmDB, FullScreenChartContract.View view, String exerciseCombinedId, ChartType chartType) {
        this.realmDB = realmDB;
        this.view = view;
        this.exerciseCombinedId = exerciseCombinedId;
        this.chartType = chartType;

        currentRoutines = new ArrayList<>();
        // Each presenter starts at one year. The activity's time frame items replace this through
        // onTimeFrameSelected.
        currentChartTimeframe = ChartHelper.ChartTimeframe.ONE_YEAR;
        fetchData();
    }

    private void fetchData() {
        exercise = realmDB.getExercise(exerciseCombinedId);
        setGroups = realmDB.getSetGroupsOfExerciseOldestFirst(exercise);
    }

    @Override
    public void initUI(Context context) {
        this.context = context;
        // The instruction is built here first so chartType.getLabel can produce the subtitle.
        // initCharts then builds it again from the same arguments.
        chartInstruction = ExerciseChartInstruction.createFullScreenChartInstruction(context, realmDB, exercise, setGroups, chartType, currentChartTimeframe, currentRoutines);
        view.setTitle(exercise.getName(), chartType.getLabel(chartInstruction));
        initCharts(context, currentChartTimeframe, currentRoutines);
    }

    private void initCharts(Context context, ChartHelper.ChartTimeframe timeframe, List<Routine> routines) {
        // Initialises MPAndroidChart's Utils with the context before any chart data or view is
        // created.
        Utils.init(context);

        chartInstruction = ExerciseChartInstruction.createFullScreenChartInstruction(context, realmDB, exercise, setGroups, chartType, timeframe, routines);
        BarLineScatterCandleBubbleData chartData = getData(chartInstruction);

        view.showChart(chartInstruction, chartData);
    }

    @Override
    public void onRoutinesSelected(boolean[] selectedItems) {
        // An unchanged selection, for example the dialog confirmed without edits, returns early
        // without redrawing the chart.
        if (!selectionHasChanged(selectedItems)) {
            return;
        }
        currentSelections = Arrays.copyOf(selectedItems, selectedItems.length);

        // Clear UI
        currentRoutines.clear();
        view.clearChips();
        // Add chips for each selected routine
        for (int i = 0; i < selectedItems.length; i++) {
            if (selectedItems[i]) {
                Routine routine = routinesFromExercise.get(i);
                final int index = i;
                Chip chip = view.getChip(routine);
                // Closing a chip re-sends the selection with that index cleared. For example, with
                // [true, false, true], closing the first chip sends [false, false, true], which
                // differs from currentSelections, so the chips and chart are rebuilt. The chip
                // exists only when selectedItems[index] is true, so negating it always clears it.
                chip.setOnCloseIconClickListener(view -> {
                    boolean[] newSelection = Arrays.copyOf(selectedItems, selectedItems.length);
                    // Close chip, remove selection
                    newSelection[index] = !selectedItems[index];
                    onRoutinesSelected(newSelection);
                });
                view.addChip(chip);
                currentRoutines.add(routinesFromExercise.get(i));
            }
        }

        // Update chart
        initCharts(context, currentChartTimeframe, currentRoutines);

        setRoutinesButtonText();
    }

    private void setRoutinesButtonText() {
        // No routines shows the any-routine text, one shows its name, and more shows a count
        // through the selected-size format string.
        if (currentRoutines.size() == 0) {
            view.setRoutinesFilterText(R.string.full_screen_chart__any_routine);
        } else if (currentRoutines.size() == 1) {
            view.setRoutinesFilterText(currentRoutines.get(0).getTemplateWorkout().getName());
        } else {
            view.setRoutinesFilterText(R.string.full_screen_chart__selected_size, currentRoutines.size());
        }
    }

    @Override
    public void onTimeFrameSelected(ChartHelper.ChartTimeframe timeFrame) {
        currentChartTimeframe = timeFrame;

        initCharts(context, currentChartTimeframe, currentRoutines);
    }

    private boolean selectionHasChanged(boolean[] newSelection) {
        // Arrays.equals treats a null currentSelections as different from any non-null array.
        return !Arrays.equals(currentSelections, newSelection);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Reload the routines every time the options menu is prepared
        routinesFromExercise = realmDB.getRoutinesFromExercise(exercise);

        if (currentSelections == null) {
            // Sized once from the first routines list loaded. After that, choices map onto it by
            // index.
            currentSelections = new boolean[routinesFromExercise.size()];
        }

        /* Routines button */
        final String[] routineNames = new String[routinesFromExercise.size()];
        // With no routines the filter item is hidden, so the selection dialog can never open with
        // an empty list.
        if (routinesFromExercise.size() > 0) {
            for (int i = 0; i < routinesFromExercise.size(); i++) {
                routineNames[i] = routinesFromExercise.get(i).getTemplateWorkout().getName();
            }

            MenuItem item = menu.findItem(R.id.item_routines);
            item.setOnMenuItemClickListener(item1 -> {
                // The dialog gets a copy, so edits inside it never touch currentSelections before
                // onRoutinesSelected compares the two.
                view.showRoutineSelectionDialog(routineNames, Arrays.copyOf(currentSelections, currentSelections.length));
                return true;
            });
        } else {
            menu.findItem(R.id.item_routines).setVisible(false);
        }
    }

    @Override
    public ChartInstruction getInstructions() {
        return this.chartInstruction;
    }

    @Override
    public BarLineScatterCandleBubbleData getData(ChartInstruction instruction) {
        // Reads the presenter's stored chartInstruction field and returns the first entry from
        // ChartHelper.getAllCharts.
        return ChartHelper.getAllCharts(chartInstruction).get(0);
    }
}
