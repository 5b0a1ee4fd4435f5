package unnamed;

import android.content.DialogInterface;

import io.sydarix.strong.ui.fullscreen_charts.FullScreenChartActivity;

import java.util.List;

/** The full-screen chart's routine dialog: each checked or unchecked row picks or drops its routine. */
public final class ChartSelectionListener implements DialogInterface.OnMultiChoiceClickListener {
    public final FullScreenChartActivity activity;
    public final List points;

    public ChartSelectionListener(FullScreenChartActivity activity, List points) {
        this.activity = activity;
        this.points = points;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        activity.getViewModel().selectWorkout((Workout) points.get(which));
    }
}
