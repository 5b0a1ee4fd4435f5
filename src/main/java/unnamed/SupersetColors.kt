package unnamed

import android.content.Context
import io.sydarix.strong.R

/** The colour of a superset's bar: the supersets of a workout take the seven superset colours in turn by their index. */
object SupersetColors {
    private val colors = intArrayOf(
        R.color.superset_0, R.color.superset_1, R.color.superset_2, R.color.superset_3,
        R.color.superset_4, R.color.superset_5, R.color.superset_6
    )

    @JvmStatic
    fun getColor(context: Context, index: Int): Int = context.getColor(colors[Math.floorMod(index, colors.size)])
}
