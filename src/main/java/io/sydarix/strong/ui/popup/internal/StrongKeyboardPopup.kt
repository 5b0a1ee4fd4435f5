/*
 * Base for keyboard popups that span the screen width and wrap their content height, without
 * taking focus from the window underneath.
 */
package io.sydarix.strong.ui.popup.internal

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.PopupWindow

import io.sydarix.strong.R

abstract class StrongKeyboardPopup(val context: Context) :
    PopupWindow(context, null, 0, R.style.StrongKeyboardPopup) {

    init {
        isOutsideTouchable = true
        isFocusable = false
        isTouchable = true
        // Consuming ACTION_OUTSIDE keeps outside taps from dismissing the popup, even though
        // outside touches are enabled.
        setTouchInterceptor { _, event -> event.action == MotionEvent.ACTION_OUTSIDE }
        elevation = 0.0f
        inputMethodMode = INPUT_METHOD_NOT_NEEDED
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
