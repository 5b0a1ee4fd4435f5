package unnamed;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/** The line of a profile chart card; AnimationRunner.styleDataSets gives it its colours. */
public final class ChartDataSetList extends LineDataSet {

    public ChartDataSetList(List entries, String label) {
        super(entries, label);
        setAxisDependency(YAxis.AxisDependency.RIGHT);
    }
}
