/*
 * Base for anchored, dark-themed popups whose subclasses supply content through onCreateView,
 * which the constructor calls once. show measures that content and sizes the window to it plus the
 * background padding. It then either resizes an open popup at the anchor or picks a side of the
 * anchor to drop down from, and gravity sets the horizontal part.
 */
package io.sydarix.strong.ui.popup.internal

import android.content.Context
import android.graphics.Rect
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat

import io.sydarix.strong.R

abstract class StrongPopupWindow(
    context: Context,
    @get:JvmName("getAnchorView") val anchor: View
) : PopupWindow(
    ContextThemeWrapper(context, R.style.PopupMenuStyle_Dark),
    null,
    R.attr.popupWindowStyle
) {

    val themeContext: ContextThemeWrapper = ContextThemeWrapper(context, R.style.PopupMenuStyle_Dark)
    private val padding = Rect()

    val inflater: LayoutInflater = LayoutInflater.from(themeContext)

    var gravity = Gravity.END

    init {
        setBackgroundDrawable(ContextCompat.getDrawable(themeContext, R.drawable.popup_background_dark))
        // Fills padding from the background's insets; show adds them to the measured content size.
        background.getPadding(padding)
        isOutsideTouchable = false
        isFocusable = true
        inputMethodMode = INPUT_METHOD_NOT_NEEDED
        isClippingEnabled = false
        // Calls a non-public PopupWindow method by reflection to turn off scrolling of the
        // anchor's parent; if the method is not found, getDeclaredMethod throws and construction
        // fails.
        PopupWindow::class.java
            .getDeclaredMethod("setAllowScrollingAnchorParent", Boolean::class.java)
            .apply {
                isAccessible = true
            }.invoke(this, false)

        // Runs before the subclass constructor, so onCreateView must not rely on subclass fields
        // set by initializers or constructor parameters.
        contentView = onCreateView(inflater)
    }

    abstract fun onCreateView(inflater: LayoutInflater): View

    open fun getWidthMeasureSpec() = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

    fun show() {
        contentView.measure(getWidthMeasureSpec(), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        width = contentView.measuredWidth + padding.left + padding.right
        height = contentView.measuredHeight + padding.bottom + padding.top
        if (isShowing) {
            update(anchor, width, height)
        } else {
            val anchorRect = Rect().apply(anchor::getGlobalVisibleRect)
            val spaceRect = Rect().apply(anchor::getWindowVisibleDisplayFrame)
            // Example, frame 0..1000, anchor 300..400: a 500-high popup fits below. A 900-high
            // popup fits on neither side; the anchor's center, 350, is above 500, so the popup
            // drops below with offsetY 1000 - 1300 = -300.
            val (vGravity, offsetY) = if (anchorRect.bottom + height <= spaceRect.bottom) {
                // Show below when there's a free space
                Gravity.BOTTOM to 0
            } else if (anchorRect.top - height >= spaceRect.top) {
                // Show above when there's a free space
                Gravity.TOP to 0
            } else if (anchorRect.centerY() < spaceRect.centerY()) {
                // Fill bottom space when it's more than at the top
                Gravity.BOTTOM to spaceRect.bottom - (anchorRect.bottom + height)
            } else {
                // Fill top space when it's more than at the bottom
                Gravity.TOP to spaceRect.top - (anchorRect.top - height)
            }
            PopupWindowCompat.setWindowLayoutType(this, WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL)
            showAsDropDown(anchor, 0, offsetY, vGravity or gravity)
        }
    }
}
