package unnamed

import androidx.glance.layout.Alignment
import androidx.glance.layout.ContentScale
import androidx.glance.EmittableImage
import androidx.glance.layout.EmittableBox
import androidx.glance.layout.EmittableColumn
import androidx.glance.layout.EmittableRow

/**
 * Glance's alignment and content-scale values as the int codes AppUtils maps to the widget proto
 * (Java can't read these value-class properties). Vertical: 0 top, 1 center, 2 bottom; horizontal:
 * 0 start, 1 center, 2 end; scale: 0 crop, 1 fit, 2 fill bounds; -1 for anything else.
 */
object GlanceCodes {
    @JvmStatic
    fun scale(image: EmittableImage): Int = when (image.contentScale) {
        ContentScale.Crop -> 0
        ContentScale.Fit -> 1
        ContentScale.FillBounds -> 2
        else -> -1
    }

    @JvmStatic
    fun horizontal(column: EmittableColumn): Int = horizontal(column.horizontalAlignment)

    @JvmStatic
    fun vertical(row: EmittableRow): Int = vertical(row.verticalAlignment)

    @JvmStatic
    fun horizontal(box: EmittableBox): Int = horizontal(box.contentAlignment.horizontal)

    @JvmStatic
    fun vertical(box: EmittableBox): Int = vertical(box.contentAlignment.vertical)

    private fun horizontal(alignment: Alignment.Horizontal): Int = when (alignment) {
        Alignment.Horizontal.Start -> 0
        Alignment.Horizontal.CenterHorizontally -> 1
        Alignment.Horizontal.End -> 2
        else -> -1
    }

    private fun vertical(alignment: Alignment.Vertical): Int = when (alignment) {
        Alignment.Vertical.Top -> 0
        Alignment.Vertical.CenterVertically -> 1
        Alignment.Vertical.Bottom -> 2
        else -> -1
    }
}
