/*
 * Draws the days of the month held in month in a grid of 7 columns and 6 rows, with a circle
 * behind the number equal to today's day of the month. The first day's column follows the locale's
 * first day of the week.
 */
package io.sydarix.strong.common.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * A small month calendar: the days of the current month in a grid of weeks, today highlighted.
 */
public class CompactCalendarView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar month = Calendar.getInstance();

    public CompactCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(0xDE000000);
        todayPaint.setColor(0x33000000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A clone, so setting the day here leaves month unchanged.
        Calendar day = (Calendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Column of the first day, counted from the locale's first day of the week.
        int offset = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / 6f;
        // ascent is negative, so this value centres the text on y.
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2f;
        // Example: a month starting on Wednesday, with Sunday first, gives offset 3, and day 10 is
        // cell 12, in column 5 of row 1. Thirty-one days from offset 6 end in cell 36, in row 5,
        // the last of the six.
        for (int i = 0; i < days; i++) {
            int cell = offset + i;
            float x = (cell % 7 + 0.5f) * cellWidth;
            float y = (cell / 7 + 0.5f) * cellHeight;
            if (i + 1 == today) {
                canvas.drawCircle(x, y, Math.min(cellWidth, cellHeight) / 2.5f, todayPaint);
            }
            canvas.drawText(String.valueOf(i + 1), x, y - textOffset, textPaint);
        }
    }
}
