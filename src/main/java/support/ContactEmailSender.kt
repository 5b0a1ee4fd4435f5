package support

import android.app.Activity
import android.content.Intent
import android.net.Uri
import io.sydarix.strong.R

/**
 * Hands the contact form to a mail app: a mailto to the support address with the chosen subject
 * and the typed message. Nothing is sent when no app handles it.
 */
class ContactEmailSender(private val activity: Activity) {

    suspend fun send(subject: String, message: String) {
        val address = activity.getString(R.string.email__support_address)
        val uri = Uri.parse("mailto:" + address + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(message))
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(Intent.createChooser(intent, subject))
        }
    }
}
