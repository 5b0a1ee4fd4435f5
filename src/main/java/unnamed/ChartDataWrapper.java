package unnamed;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** A profile chart's line data, named after its chart type or measurement. */
public final class ChartDataWrapper extends LineData {
    public final String name;

    public ChartDataWrapper(String name, ILineDataSet dataSet) {
        super(dataSet);
        this.name = name;
    }
}
