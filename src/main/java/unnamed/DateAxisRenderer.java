package unnamed;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Date;

/**
 * The x-axis renderer of the exercise screen's placeholder chart, anchored at start (x counts
 * days from it). Nothing in the code shows drawing of its own, so it keeps the date for the
 * stock renderer's work.
 */
public final class DateAxisRenderer extends XAxisRenderer {
    public final Date start;

    public DateAxisRenderer(Date start, ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
        super(viewPortHandler, xAxis, transformer);
        this.start = start;
    }
}
