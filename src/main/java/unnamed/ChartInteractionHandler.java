package unnamed;

import android.content.Context;
import android.content.Intent;

import io.sydarix.strong.ui.fullscreen_charts.FullScreenChartActivity;

/**
 * The full-screen button of one chart card on the exercise screen (InjectedFragment): opens
 * FullScreenChartActivity on the exercise and chartTypes[index], with the extras
 * ActionClickListener2 kind 7 sends.
 */
public final class ChartInteractionHandler implements InteractionListener {
    public final InjectedFragment fragment;
    public final ExerciseInfoEntry[] chartTypes;
    public final int index;

    public ChartInteractionHandler(InjectedFragment fragment, ExerciseInfoEntry[] chartTypes, int index) {
        this.fragment = fragment;
        this.chartTypes = chartTypes;
        this.index = index;
    }

    @Override
    public final void onSelected(String recordName) {
        Context context = fragment.requireContext();
        String exerciseId = fragment.viewModel.stateRef.getValue().exercise.id;
        Intent intent = new Intent(context, FullScreenChartActivity.class);
        intent.putExtra("type", ChartSource.EXERCISE);
        intent.putExtra("keyId", exerciseId);
        intent.putExtra("keyChartType", chartTypes[index].name());
        context.startActivity(intent);
    }
}
