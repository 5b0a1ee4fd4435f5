/*
 * Each constant builds the panel view for its keyboard key, bound to the text field being edited.
 * RPE creates an RPEView and forwards its choices and help requests to the keyboard listener,
 * passing the field along with each chosen value. If RpeHelper accepts the set's stored RPE, that
 * value is preselected. PLATES asks the listener for the set's plate collection and gives no view
 * when there isn't one.
 */
package io.sydarix.strong.common.keyboard.module

import android.content.Context
import android.view.View
import io.sydarix.strong.common.keyboard.StrongKeyboard
import io.sydarix.strong.common.keyboard.module.plate_calculator.PlateCalculatorView
import io.sydarix.strong.log_workout.TextFieldView
import io.sydarix.strong.util.helpers.RpeHelper

enum class StrongKeyboardModule {
    RPE {
        override fun onCreateModule(context: Context, textFieldView: TextFieldView, keyboardCallback: StrongKeyboard.LoggingKeyboardListener): View? {
            val module = RPEView(context, object : RPEView.Listener {
                override fun onRpeChosen(rpe: Float) {
                    keyboardCallback.onRpeChosen(rpe, textFieldView)
                }

                override fun onRpeHelp() {
                    keyboardCallback.onRpeHelp()
                }
            })
            if (RpeHelper.isValidRpe(textFieldView.exerciseSet.rpe)) {
                // The callback is false so that restoring the stored value doesn't report it back
                // through onRpeChosen as a new choice.
                module.setRpe(textFieldView.exerciseSet.rpe.toFloat(), callback = false)
            }
            return module
        }
    },
    PLATES {
        override fun onCreateModule(context: Context, textFieldView: TextFieldView, keyboardCallback: StrongKeyboard.LoggingKeyboardListener): View? {
            val platesCollection =
                keyboardCallback.getPlateCollection(textFieldView.exerciseSet) ?: return null
            val module = PlateCalculatorView(context)
            module.showPlates(platesCollection)
            return module
        }
    };

    /**
     * Implementations may return null when there is nothing to show for the field's set.
     */
    abstract fun onCreateModule(context: Context, textFieldView: TextFieldView, keyboardCallback: StrongKeyboard.LoggingKeyboardListener): View?
}
