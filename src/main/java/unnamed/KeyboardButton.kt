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
import io.sydarix.strong.common.keyboard.module.RPEView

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
        /**
         * Shows the RPE choices (RPEView) above the keys, or takes them away. A choice becomes the
         * focused field's exponent, whose watcher stores it as the set's RPE; help asks the keyboard's callback.
         */
        override fun createView(context: Context, keyboard: StrongKeyboard): View {
            val button = StrongKeyboardButton(context, context.getString(R.string.rpe__title_short))
            button.setOnClickListener {
                button.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                val field = keyboard.currentTextField
                if (keyboard.extraView != null) {
                    keyboard.resetKeyboardViews()
                    button.isActivated = false
                } else if (field != null) {
                    val panel = RPEView(context, object : RPEView.Listener {
                        override fun onRpeChosen(rpe: Float) {
                            field.setExponentText(if (rpe > 0f) Formatters.formatNumber(rpe.toDouble()) else "")
                            if (rpe <= 0f) field.exponentTextWatcher?.onTextChanged("", 0, 0, 0)
                        }

                        override fun onRpeHelp() {
                            keyboard.keyboardCallback?.clearInput()
                        }
                    })
                    field.exponentView.text.toString().replace(',', '.').toFloatOrNull()?.let { panel.setRpe(it, callback = false) }
                    keyboard.extraView = panel
                    keyboard.addView(panel, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP))
                    button.isActivated = true
                }
            }
            return button
        }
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
}
