package unnamed

import android.content.Context
import android.content.Intent
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity

/** Intents for screens opened from a shared link (SuspendLambdaTask kind 6). */
object NavigationKit {
    /** The template screen for another user's shared template: marked shared, with its owner under "key_user". */
    @JvmStatic
    fun expandedTemplateIntent(context: Context, templateId: String?, ownerId: String?): Intent =
        ExpandedTemplateActivity.createIntent(context, templateId!!)
            .putExtra("KEY_IS_SHARED_TEMPLATE", true)
            .putExtra("key_user", ownerId)
}
