/*
 * Number keypad shown as a full-width popup at the bottom of the root view, typing into one
 * TextFieldView at a time. show stops the cursor on any previous field, starts it on the new one
 * and wires key presses to append to or erase from that field. dismiss stops the cursor and drops
 * the field. visibilityChangedListener gets true with the keypad height after show, and false on
 * dismiss.
 */
package io.sydarix.strong.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.WindowManager

import androidx.core.widget.PopupWindowCompat

import io.sydarix.strong.common.keyboard.NumberKeyboardView
import io.sydarix.strong.log_workout.TextFieldView
import io.sydarix.strong.ui.popup.internal.StrongKeyboardPopup

class StrongNumberKeyboard(context: Context) : StrongKeyboardPopup(context) {

    private val numberKeyboard: NumberKeyboardView = NumberKeyboardView(context)

    private var field: TextFieldView? = null

    var visibilityChangedListener: OnVisibilityListener? = null

    init {
        contentView = numberKeyboard
        setClippingEnabled(true)
    }

    fun show(
        view: TextFieldView,
        showDecimalPoint: Boolean = true
    ) {
        // When the field changes while the keypad is open, only the new field keeps a running
        // cursor.
        field?.stopCursor()
        field = view
        view.startCursor()
        PopupWindowCompat.setWindowLayoutType(this, WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL)
        showAtLocation(view.rootView, Gravity.BOTTOM or Gravity.START, -200, -200)
        numberKeyboard.show(showDecimalPoint, getListener(field!!))
        // Posted so the height is read after the keypad has been laid out; read at once, it can
        // still be 0 on the first show.
        numberKeyboard.post {
            visibilityChangedListener?.onVisibilityChanged(true, numberKeyboard.height)
        }
    }

    private fun getListener(field: TextFieldView) = object : NumberKeyboardView.KeyListener {
        override fun onNumber(input: String?) {
            // A null key value appends nothing.
            field.append(input ?: "")
        }

        override fun onErase() {
            field.erase()
        }

        override fun onDecimalPoint(decimalSeparator: String?) {
            field.append(decimalSeparator ?: "")
        }
    }

    override fun dismiss() {
        field?.stopCursor()
        field = null
        visibilityChangedListener?.onVisibilityChanged(false, numberKeyboard.height)
        super.dismiss()
    }

    interface OnVisibilityListener {
        fun onVisibilityChanged(visible: Boolean, height: Int)
    }
}
