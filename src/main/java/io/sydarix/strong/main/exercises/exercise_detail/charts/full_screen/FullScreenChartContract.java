/*
 * Defines the two-way interface between the full screen chart screen and its presenters. The View
 * receives the title, routine filter text, routine chips, the chart and the routine dialog. The
 * Presenter is driven by UI setup, time frame and routine choices and menu preparation, and
 * exposes its current instruction and data for the share image.
 */
package io.sydarix.strong.main.exercises.exercise_detail.charts.full_screen;

import android.content.Context;
import android.view.Menu;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.google.android.material.chip.Chip;

import io.sydarix.strong.data.charts.instruction.ChartInstruction;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.util.helpers.ChartHelper;

public interface FullScreenChartContract {

    interface View {
        void setTitle(String title);

        void setTitle(String title, String subtitle);

        void setRoutinesFilterText(int stringId, Object... formatArgs);

        void setRoutinesFilterText(String text);

        void clearChips();
        /**
         * Builds a chip without attaching it, so the presenter can add listeners before passing it
         * to addChip.
         */
        Chip getChip(Routine routine);
        void addChip(Chip chip);

        void showChart(ChartInstruction instruction, BarLineScatterCandleBubbleData chartData);

        void showRoutineSelectionDialog(String[] choices, boolean[] selected);
    }

    interface Presenter {
        void initUI(Context context);

        /* Chart Data */
        ChartInstruction getInstructions();

        /**
         * Used both for the on-screen chart and by the activity's share image.
         */
        BarLineScatterCandleBubbleData getData(ChartInstruction instruction);

        void onTimeFrameSelected(ChartHelper.ChartTimeframe timeframe);

        /**
         * The array is index-aligned with the choices given to showRoutineSelectionDialog.
         */
        void onRoutinesSelected(boolean[] selectedItems);

        /* Options Menu */
        void onPrepareOptionsMenu(Menu menu);
    }
}
