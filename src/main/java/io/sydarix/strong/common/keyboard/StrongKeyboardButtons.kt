/*
 * Each constant builds one key for the logging keyboard and wires up its click. RPE and PLATES
 * toggle a keyboard module: onButtonClicked asks the Callback to create the module when the key is
 * not activated and to detach it when it is. The key's activated state then follows the Boolean
 * that the callback returns. NEXT only forwards to onNextField. Every click also plays virtual-key
 * haptic feedback after the callback has run.
 */
package io.sydarix.strong.common.keyboard

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import io.sydarix.strong.R
import io.sydarix.strong.common.keyboard.module.StrongKeyboardModule

enum class StrongKeyboardButtons {
    RPE {
        override fun onCreateButton(context: Context, callback: Callback): View {
            val title = context.getString(R.string.rpe__title_short)
            val button = StrongKeyboardButton(context, title)
            button.setOnClickListener { v ->
                onButtonClicked(v as StrongKeyboardButton, StrongKeyboardModule.RPE, callback)
                // Haptic feedback runs after the toggle, so it plays whether or not the callback
                // accepted the change.
                button.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
            return button
        }
    },
    PLATES {
        override fun onCreateButton(context: Context, callback: Callback): View {
            // No text is given, so the key shows only the plates icon.
            val button = StrongKeyboardButton(context, R.drawable.ic_keyboard_plates)
            button.setOnClickListener { v ->
                onButtonClicked(v as StrongKeyboardButton, StrongKeyboardModule.PLATES, callback)
                button.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
            return button
        }
    },
    NEXT {
        override fun onCreateButton(context: Context, callback: Callback): View {
            val title = context.getString(R.string.all__next)
            val button = StrongKeyboardButton(context, title)
            button.setOnClickListener {
                callback.onNextField()
                button.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
            return button
        }
    };

    /**
     * Each constant returns a StrongKeyboardButton, typed here as View.
     */
    abstract fun onCreateButton(context: Context, callback: Callback): View

    /**
     * The activated state follows the callback's answer. For example, an inactive key whose
     * onModuleCreated returns false stays inactive. An active key whose onModuleDetached returns
     * true becomes inactive, and if it returns false the key stays active.
     */
    protected fun onButtonClicked(view: StrongKeyboardButton, module: StrongKeyboardModule, callback: Callback) {
        if (view.isActivated) {
            view.isActivated = !callback.onModuleDetached(view, module)
        }
        else {
            view.isActivated = callback.onModuleCreated(view, module)
        }
    }

    /**
     * The two Boolean results decide the key's activated state in onButtonClicked.
     */
    interface Callback {
        fun onModuleCreated(button: StrongKeyboardButton, module: StrongKeyboardModule): Boolean
        fun onModuleDetached(button: StrongKeyboardButton, module: StrongKeyboardModule): Boolean
        fun onNextField()
    }
}
