package unnamed

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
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
        override fun createView(context: Context, keyboard: StrongKeyboard): View =
            toggleButton(StrongKeyboardButton(context, R.drawable.ic_keyboard_plates))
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

    /** The plates and RPE keys only mark themselves active: the new keyboard has no panel for them. */
    fun toggleButton(button: StrongKeyboardButton): View {
        button.setOnClickListener {
            button.isActivated = !button.isActivated
            button.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        return button
    }
}
