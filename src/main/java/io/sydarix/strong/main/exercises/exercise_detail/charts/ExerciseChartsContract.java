/*
 * Declares the three roles of the exercise charts screen. The repository reads set groups and
 * turns them into a chart instruction. The presenter drives loading and full-screen requests. The
 * view draws chart cards or opens one chart full screen.
 */
package io.sydarix.strong.main.exercises.exercise_detail.charts;

import android.content.Context;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;

import io.realm.RealmResults;
import io.sydarix.strong.common.enums.ChartType;
import io.sydarix.strong.data.charts.instruction.ChartInstruction;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.SetGroup;

import java.util.Date;
import java.util.List;

public interface ExerciseChartsContract {
    interface Repository {
        RealmResults<SetGroup> getSetGroupsOfExerciseOldestFirst(Exercise exercise);
        ChartInstruction createChartInstruction(Context context, Exercise exercise, RealmResults<SetGroup> setGroups);
    }

    interface View {
        /**
         * start and numberOfDays give the time frame that every chart shares. isPro and hasData
         * decide whether real charts or placeholders are drawn.
         */
        void showCharts(Date start, int numberOfDays, List<BarLineScatterCandleBubbleData> data, boolean isPro, boolean hasData);
        void showFullScreenChart(String exercisesId, ChartType chartType);
    }

    interface Presenter {
        void initUI(Context context, Exercise exercise, boolean isSubscribing);

        void onShowFullScreenClicked(ChartType chartType);
    }
}
