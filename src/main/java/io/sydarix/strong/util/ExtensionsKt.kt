/*
 * Small view and unit helpers: listing or walking a ViewGroup's children, preset autosize steps
 * for a TextView, and dp-to-pixel conversion.
 */
@file:JvmName("ExtensionsKt")

package io.sydarix.strong.util

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import kotlin.math.roundToInt

fun ViewGroup.getChildViews() = (0 until childCount).map { getChildAt(it) }

fun ViewGroup.forEach(start: Int = 0, end: Int = childCount, consumer: (View) -> Unit) {
    // start may equal end or childCount, which gives an empty range; for example, start 2 and end
    // 2 visit nothing.
    require(!(start < 0 || start > childCount || start > end)) { "Invalid argument: start (${start})" }

    require(!(end < 0 || end > childCount)) { "Invalid argument: end (${end})" }

    for (i in start until end) {
        consumer(getChildAt(i))
    }
}

fun TextView.setupAutoSize(vararg sizes: Int) {
    TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(this, sizes, TypedValue.COMPLEX_UNIT_SP)
}

/**
 * Converts a value in density-independent pixels to pixels.
 */
val Number.dp: Float
    @JvmName("dp")
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)
val Number.dpSize: Int
    @JvmName("dpSize")
    get() = this.dp.roundToInt()
