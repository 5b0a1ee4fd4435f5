package unnamed

import android.app.Activity
import android.view.View

/** The click on a finished workout's summary card (SuspendTaskLambda 18 passes kind 11). */
class ClickHandler(val activity: Activity, val workout: Workout, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Nothing in the callers shows what the card opens, so a click does nothing.
    }
}
