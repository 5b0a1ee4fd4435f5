package unnamed

import android.content.Context
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import io.sydarix.strong.R
import io.sydarix.strong.common.keyboard.StrongKeyboard
import io.sydarix.strong.common.keyboard.StrongKeyboardButton

/**
 * A key of the keyboard's button column (ButtonsKeyboardView). Each press goes to the focused
 * field as an InputAction through StrongKeyboard.dispatchKeyboardEvent.
 */
enum class KeyboardButton {
    /** Decrement and increment side by side. */
    INCREMENT_CONTROLS {
        override fun createView(context: Context, keyboard: StrongKeyboard): View {
            val row = LinearLayout(context)
            row.orientation = LinearLayout.HORIZONTAL
            row.addView(actionButton(context, keyboard, StrongKeyboardButton(context, "\u2212"), InputAction.DECREMENT),
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            row.addView(actionButton(context, keyboard, StrongKeyboardButton(context, "+"), InputAction.INCREMENT),
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            return row
        }
    },
    PLATES {
        /**
         * Shows the plates for the focused field's weight above the keys (the keyboard's extraView), or
         * takes them away. The keyboard's callback (the log screen) works them out; for a free user it
         * gives none and its view model's error brings the upgrade prompt. A tap on the bar asks for a bar.
         */
        override fun createView(context: Context, keyboard: StrongKeyboard): View {
            val button = StrongKeyboardButton(context, R.drawable.ic_keyboard_plates)
            button.setOnClickListener {
                button.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                val field = keyboard.currentTextField
                val callback = keyboard.keyboardCallback
                if (keyboard.extraView != null) {
                    keyboard.resetKeyboardViews()
                    button.isActivated = false
                } else if (field != null && callback != null) {
                    val load = callback.getTextFieldValue(field) ?: return@setOnClickListener
                    val plates = BarbellPlatesView(context)
                    plates.bindBarbell(load)
                    plates.setBarbellClickListener { callback.onTextFieldUpdated(field, plates) }
                    keyboard.extraView = plates
                    keyboard.addView(plates, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP))
                    button.isActivated = true
                }
            }
            return button
        }
    },
    RPE {
        override fun createView(context: Context, keyboard: StrongKeyboard): View =
            toggleButton(StrongKeyboardButton(context, context.getString(R.string.rpe__title_short)))
    },
    NEXT {
        override fun createView(context: Context, keyboard: StrongKeyboard): View =
            actionButton(context, keyboard, StrongKeyboardButton(context, context.getString(R.string.all__next)), InputAction.NEXT)
    },
    START {
        override fun createView(context: Context, keyboard: StrongKeyboard): View =
            actionButton(context, keyboard, StrongKeyboardButton(context, context.getString(R.string.timer_start)), InputAction.START)
    },
    SKIP {
        override fun createView(context: Context, keyboard: StrongKeyboard): View =
            actionButton(context, keyboard, StrongKeyboardButton(context, context.getString(R.string.all__skip)), InputAction.SKIP)
    },
    RESET {
        override fun createView(context: Context, keyboard: StrongKeyboard): View =
            actionButton(context, keyboard, StrongKeyboardButton(context, context.getString(R.string.rest_timer__reset_title)), InputAction.RESET)
    };

    abstract fun createView(context: Context, keyboard: StrongKeyboard): View

    fun actionButton(context: Context, keyboard: StrongKeyboard, button: StrongKeyboardButton, action: InputAction): View {
        button.setOnClickListener {
            keyboard.dispatchKeyboardEvent(action)
            button.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        return button
    }

    /** The RPE key only marks itself active: the new keyboard has no panel for it. */
    fun toggleButton(button: StrongKeyboardButton): View {
        button.setOnClickListener {
            button.isActivated = !button.isActivated
            button.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        return button
    }
}
