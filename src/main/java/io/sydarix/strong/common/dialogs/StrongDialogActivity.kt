/*
 * Hosts a custom number keyboard for dialog-styled screens. onCreate builds the keyboard and
 * forwards its visibility changes to the subclass hook. It also subscribes to a shared keyboard
 * event bus so that SHOW events open the keyboard for the event's text field. Back presses close
 * the keyboard before the screen, and onDestroy ends the bus subscription.
 */
package io.sydarix.strong.common.dialogs

import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import io.sydarix.strong.R
import io.sydarix.strong.common.keyboard.CustomKeyboardBus
import io.sydarix.strong.common.keyboard.CustomKeyboardEvent
import io.sydarix.strong.ui.popup.StrongNumberKeyboard
import io.sydarix.strong.util.helpers.SharedPreferencesHelper
import rx.Subscription

/**
 * A special AppCompatActivity class that hosts a custom number keyboard and tracks its visibility.
 */
abstract class StrongDialogActivity : AppCompatActivity() {

    /**
     * Passed to every keyboard.show call, so a subclass must set it before a SHOW event arrives to
     * change whether the decimal point is offered.
     */
    var isShowDecimalPoint = true
    lateinit var keyboard: StrongNumberKeyboard

    var interpolator = DecelerateInterpolator()
    var duration = 150
    lateinit var keyboardSubscription: Subscription

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog theme is taken from the stored application theme preference.
        setTheme(SharedPreferencesHelper.getApplicationTheme(this).activityDialogTheme)

        keyboard = StrongNumberKeyboard(this)
        keyboard.visibilityChangedListener = object : StrongNumberKeyboard.OnVisibilityListener{
            override fun onVisibilityChanged(visible: Boolean, height: Int) {
                onKeyboardVisibilityChanged(visible, height)
            }
        }

        // Only SHOW events are acted on; every other event type from the bus is ignored here.
        keyboardSubscription = CustomKeyboardBus.getInstance().subscribeForEvents {
            if (it.type == CustomKeyboardEvent.Type.SHOW) {
                keyboard.show(it.textFieldView, isShowDecimalPoint)
            }
        }
    }

    override fun onBackPressed() {
        // A back press while the keyboard is open only dismisses it; a second press leaves the
        // screen.
        if (keyboard.isShowing) {
            keyboard.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    override fun finish() {
        super.finish()
        keyboard.dismiss()
        // Zero means no enter animation for the screen being returned to, while this one leaves
        // with dialog_exit.
        overridePendingTransition(0, R.anim.dialog_exit)
    }

    abstract fun onKeyboardVisibilityChanged(visible: Boolean, height: Int)

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing stops the bus from calling show on the keyboard of a destroyed activity.
        keyboardSubscription.unsubscribe()
    }
}
