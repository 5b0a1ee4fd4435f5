/*
 * Fits a straight line y = m·x + q to chart entries and evaluates it at any x. The fitted values
 * live in the single enum constant, so every caller shares the most recent fit.
 */
package io.sydarix.strong.data.charts

import com.github.mikephil.charting.data.Entry

enum class TrendLine {
    LINEAR_TREND {

        private var m: Float = 0f
        private var q: Float = 0f

        override fun setup(entries: List<Entry>) {
            // least-squares regression
            val n = entries.size
            val sumX = entries.foldRight(0f) { entry, acc -> acc + entry.x }
            val sumY = entries.foldRight(0f) { entry, acc -> acc + entry.y }
            val sumXY = entries.foldRight(0f) { entry, acc -> acc + entry.x * entry.y }
            // For example, with entries (0,1) and (1,3): n=2, sumX=1, sumY=4, sumXY=3 and the sum
            // of x² is 1, so m=(6-4)/(2-1)=2 and q=(4-2)/2=1. With no entries, or with all x
            // equal, the denominator is zero and the result is NaN or infinite.
            m = (n * sumXY - sumX * sumY)/ (n * entries.foldRight(0f) { entry, acc -> acc + entry.x * entry.x } - sumX * sumX)
            q = (sumY - m * sumX) / n
        }

        override fun f(x: Number): Float {
            return m * x.toFloat() + q
        }

        // Sets the line directly and replaces any fit from setup.
        override fun setFit(slope: Float, intercept: Float) {
            m = slope
            q = intercept
        }
    };

    abstract fun setup(entries: List<Entry>)
    abstract fun f(x: Number): Float
    abstract fun setFit(slope: Float, intercept: Float)
}
