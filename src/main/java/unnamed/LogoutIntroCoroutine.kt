package unnamed

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.sydarix.strong.ui.intro.ActivityIntro
import io.sydarix.strong.ui.logout.LogoutActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** Waits, while started, until logout is done and then opens the intro screen. */
internal fun toIntro(activity: LogoutActivity): suspend CoroutineScope.() -> Unit = {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Suspends until isLoggedOut emits true; the block is cancelled below STARTED and
        // restarted on return.
        activity.viewModel.isLoggedOut.first { it }
        activity.startActivity(Intent(activity, ActivityIntro::class.java))
        // Finishing keeps the logout screen off the back stack.
        activity.finish()
    }
}
