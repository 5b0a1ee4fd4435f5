package unnamed

import android.content.Context
import java.util.Date

/** An exercise chart point's data: its label text and the date of the session it stands for. */
class ChartPointLabel(
    @JvmField val label: String,
    @JvmField val date: Date,
) {
    companion object {
        /** The volume label: the volume in the unit, then the unit's label. */
        @JvmStatic
        fun a(context: Context?, volume: Double, unit: WeightUnit, date: Date): ChartPointLabel =
            ChartPointLabel(
                MapQuery.formatFourDigits(volume, true) + " " + requireNotNull(context).getString(WeightUnitLabels.labelResId(unit)),
                date,
            )
    }
}
