package io.sydarix.strong.common.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.text.TextPaint
import android.util.SparseArray
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.sydarix.strong.R
import io.sydarix.strong.util.dp
import io.sydarix.strong.util.ThemeUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Draws month boundary lines and labels over the calendar grid. It assumes each adapter position
 * is one day, starting at the adapter's startCalendar.
 */
class MonthSeparators(context: Context) : RecyclerView.ItemDecoration() {

    val pathPaint: Paint = Paint().apply {
        strokeWidth = 2.dp
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.BUTT
    }
    val cellPaint = Paint().apply {
        isAntiAlias = true
    }
    val textPaint = TextPaint().apply {
        textSize = 14.dp
        typeface = Typeface.DEFAULT_BOLD
    }
    val path = Path()

    val arcRadius = 16.dp
    val textMarginStart = 8.dp
    val textBackgroundPadding = 8.dp
    val cellHeight = 22.dp
    val cellRadius = cellHeight / 2

    val monthTextSparseArray = SparseArray<String>()
    val monthYearFormat = SimpleDateFormat("MMM yyyy", Locale.getDefault())

    init {
        val colorLine = ThemeUtil.resolveAttribute(context, R.attr.colorOnSurface).data
        val colorText = ThemeUtil.resolveAttribute(context, R.attr.colorOnBackground).data
        cellPaint.color = colorLine
        pathPaint.color = colorLine
        textPaint.color = colorText
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.adapter !is VerticalGridCalendarAdapter)
            throw IllegalStateException("This item decoration only works with VerticalGridCalendarAdapter")

        val layoutManager = parent.layoutManager as LinearLayoutManager
        val adapter = (parent.adapter as VerticalGridCalendarAdapter)

        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        //Time to calculate what to draw! First things first! Let's find all of the beginnings of months!
        val startingPositionsOfMonths = ArrayList<Int>()

        //First we create a copy calendar so that we don't change the original one!
        val calendar = adapter.startCalendar.clone() as Calendar
        // Position N is startCalendar plus N days.
        calendar.add(Calendar.DATE, firstVisibleItemPosition)
        val clone = calendar.clone() as Calendar

        //We set the date to 1st to make sure we don't miss any days in the month
        clone.set(Calendar.DATE, 1)

        //First we add the current month we're in!
        monthTextSparseArray.clear() //make sure to reset the sparse array so that we don't have any leftovers
        // This is the position of the 1st of the first visible month. For item 40 falling on the
        // 6th: 40 - 6 + 1 = 35. It only passes the check when the first visible item is itself the
        // 1st.
        var absoluteDayOffset = firstVisibleItemPosition - calendar.get(Calendar.DATE) + 1
        if (absoluteDayOffset >= firstVisibleItemPosition) {
            startingPositionsOfMonths.add(absoluteDayOffset)
            val time = calendar.time
            monthTextSparseArray.put(absoluteDayOffset, monthYearFormat.format(time))
        }

        //We add all the next months!
        do {
            // The length is read before advancing, so the offset moves from this month's 1st to
            // the next, e.g. 35 + 31 = 66.
            val monthLength = clone.getActualMaximum(Calendar.DAY_OF_MONTH)
            clone.add(Calendar.MONTH, 1)
            absoluteDayOffset += monthLength
            // The comparison includes the last visible position, so a month starting there still
            // gets a separator.
            if (absoluteDayOffset <= lastVisibleItemPosition) {
                startingPositionsOfMonths.add(absoluteDayOffset)
                val time = clone.time
                monthTextSparseArray.put(absoluteDayOffset, monthYearFormat.format(time))
            } else {
                break
            }
        } while (true)

        //Now it's time to draw those Goddamn lines!
        startingPositionsOfMonths.forEach {
            var day = it
            //Find the view of the first day of the month
            val view = layoutManager.findViewByPosition(day)!!
            // If the 1st isn't in the leftmost column, the previous month shares its row and the
            // line has to step around it.
            val splitRegion = view.left > parent.paddingLeft

            val textToDraw = monthTextSparseArray[day].uppercase(Locale.getDefault())
            val textWidth = textPaint.measureText(textToDraw)

            val y: Float
            if (splitRegion) {
                //Calculate the x position of split, find the bottom
                y = view.bottom.toFloat()
                val splitX = ((view.left + layoutManager.findViewByPosition(day - 1)!!.right) / 2f)

                drawSplitRegion(path, splitX, y, view.height.toFloat(), parent.width.toFloat())
                c.drawPath(path, pathPaint)
            } else {
                //The line doesn't have a split region, so just draw a line
                y = view.top.toFloat()
                c.drawLine(0f, y, parent.width.toFloat(), y, pathPaint)
            }

            //align the left edge of the text background with the start margin
            val x = textMarginStart

            //Draw the background for the text you nerd!
            c.drawRoundRect(
                    x,
                    y - cellHeight / 2f,
                    x + textBackgroundPadding + textWidth + textBackgroundPadding,
                    y + cellHeight / 2f,
                    cellRadius,
                    cellRadius,
                    cellPaint
            )

            //Draw the actual text!
            c.drawText(textToDraw, x + textBackgroundPadding, y + textPaint.textSize / 2 - pathPaint.strokeWidth, textPaint)

        }
    }

    /**
     * Builds the path along the row's bottom up to the split, curves up, rises by the row height
     * at splitX, curves right, then runs along the row's top to the full width.
     */
    private fun drawSplitRegion(path: Path, splitX: Float, y: Float, dY: Float, width: Float) {
        path.reset()
        path.setLastPoint(0f, y)
        //Draw Line to the beginning of the arc
        path.lineTo(splitX - arcRadius, y)
        // The oval's bottom point (90°) sweeps back to its right point (0°), turning the
        // horizontal line upward.
        path.arcTo(splitX - 2 * arcRadius, y - 2 * arcRadius, splitX, y, 90f, -90f, false)

        path.lineTo(splitX, y - dY + arcRadius)
        // The oval's left point (180°) sweeps to its top point (270°), turning the vertical line
        // to the right.
        path.arcTo(splitX, y - dY, splitX + 2 * arcRadius, y - dY + 2 * arcRadius, 180f, 90f, false)

        //Draw Line to the end
        path.lineTo(width, y - dY)
    }

}
