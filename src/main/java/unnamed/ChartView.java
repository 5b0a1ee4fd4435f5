package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar chart of per-day values drawn in code: valueCount bars (the last values given), each as
 * tall as its share of maxValue, and a line for each goal. status is the day status whose look
 * the bars take.
 */
public final class ChartView extends View {
    public final DayStatusType status;
    public final int valueCount;
    public final List values = new ArrayList();
    public final List goals = new ArrayList();
    public String title;
    public double maxValue;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint goalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChartView(Context context, DayStatusType status, int valueCount) {
        super(context);
        this.status = status;
        this.valueCount = valueCount;
        barPaint.setColor(status == DayStatusType.COMPLETE ? 0xFF2196F3 : 0xFF9E9E9E);
        goalPaint.setColor(0xFF4CAF50);
        goalPaint.setStrokeWidth(2f);
    }

    /** Shows the values and goals; flags is the caller's set of defaults and is not read. */
    public static void render(ChartView chart, List values, String title, double maxValue, List goals, int flags) {
        chart.values.clear();
        int from = Math.max(0, values.size() - chart.valueCount);
        chart.values.addAll(values.subList(from, values.size()));
        chart.goals.clear();
        if (goals != null) {
            chart.goals.addAll(goals);
        }
        chart.title = title;
        chart.maxValue = maxValue;
        chart.setContentDescription(title);
        chart.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maxValue <= 0 || valueCount <= 0) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        float slot = width / valueCount;
        for (int i = 0; i < values.size(); i++) {
            double value = ((Number) values.get(i)).doubleValue();
            float top = height - (float) (Math.min(value, maxValue) / maxValue) * height;
            canvas.drawRect(i * slot + slot * 0.2f, top, (i + 1) * slot - slot * 0.2f, height, barPaint);
        }
        for (Object goal : goals) {
            float y = height - (float) (((Number) goal).doubleValue() / maxValue) * height;
            canvas.drawLine(0f, y, width, y, goalPaint);
        }
    }
}
