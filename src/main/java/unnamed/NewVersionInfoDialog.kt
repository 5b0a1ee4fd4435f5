/*
 * Builds an alert dialog whose message is a localized HTML body, with one OK button that uses
 * CancelClickListener(1).
 */
package unnamed

import android.app.Dialog
import android.text.Html
import android.text.Spanned
import io.sydarix.strong.R

internal class NewVersionInfoDialog : BaseDialogFragment() {

    override fun onCreateDialog(): Dialog {
        val themeResourceId =
            ThemeSettings.getAppTheme(requireActivity()).themeResId
        val builder = AlertDialogBuilder(requireContext(), themeResourceId)
        val text: Spanned = Html.fromHtml(
            requireContext().let {
                // The subject is fixed at Pair(6, 3), so the workout body string is always chosen
                // and the other branches are never reached.
                when (Pair(6, 3)) {
                    Pair(6, 1) -> it.getString(R.string.notification_info_body_close)
                    Pair(6, 2) -> it.getString(R.string.notification_info_body_login)
                    Pair(6, 3) -> it.getString(R.string.notification_info_body_workout)
                    else -> ""
                }
            },
            Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
        )

        // The parsed Spanned is set on the builder's params, which keeps the HTML formatting.
        builder.params.message = text

        val dialog = builder
            .setNegativeButton(R.string.core_ok, CancelClickListener(1))
            .create()

        return dialog
    }
}
