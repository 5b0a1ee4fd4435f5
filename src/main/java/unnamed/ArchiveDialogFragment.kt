/*
 * Shows a three-button dialog whose labels summarise the edits in an ExerciseStatus, and reports
 * the pressed button to the hosting context. Z stores the context as the DialogListener, b0
 * inflates and checks the layout and fills binding, and m0 then reads the "status" argument and
 * writes the labels, so binding must be set before m0 runs. Each label is a two-line text from
 * formatHeader, and onClick maps the clicked button to a DialogInterface button constant.
 */
package unnamed

import androidx.core.view.OneShotPreDrawListener
import androidx.viewbinding.ViewBindings
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import io.sydarix.strong.R
import java.util.Locale

class ArchiveDialogFragment: BaseDialogFragment(), View.OnClickListener {
    lateinit var listener: DialogListener
    override fun Z(context: Context) {
        super.Z(context)
        // The cast throws a ClassCastException unless the context implements DialogListener.
        listener = context as DialogListener
    }

    lateinit var binding: DialogButtonsBinding
    override fun a0(savedInstanceState: Bundle?) {
        super.a0(savedInstanceState)
        D0(CommonUtils.getAppTheme(K()).style)
    }

    override fun b0(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = inflater.inflate(R.layout.dialog_archive, container, false)
        // id of the first required view that is missing
        var missingId = R.id.dialog_archive_button
        // Each check first sets missingId to the view about to be looked up, so a failed check
        // logs the first absent view; message_text and title are only checked, never kept in
        // binding.
        val firstButton = ViewBindings.findChildViewById<View>(view, R.id.dialog_archive_button) as Button?
        if (firstButton != null) {
            missingId = R.id.dialog_archive_button_2
            val secondButton = ViewBindings.findChildViewById<View>(view, R.id.dialog_archive_button_2) as Button?
            if (secondButton != null) {
                missingId = R.id.dialog_archive_button_3
                val thirdButton = ViewBindings.findChildViewById<View>(view, R.id.dialog_archive_button_3) as Button?
                if (thirdButton != null) {
                    missingId = R.id.message_text
                    if ((ViewBindings.findChildViewById<View>(view, R.id.message_text) as TextView?) != null) {
                        missingId = R.id.title
                        if ((ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?) != null) {
                            val layout = view as LinearLayout
                            binding = DialogButtonsBinding(layout, firstButton, secondButton, thirdButton)
                            return layout
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; then no view is returned and binding stays
        // unset.
        io.sentry.m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun m0(view: View) {
        val ps = s0().getParcelable<ExerciseStatus>("status")!!
        val np = ps.changedSets
        val unarchiveButton = binding.positiveButton as Button
        // The positive button is hidden when no set values changed, e.g. changedSets 0 gives GONE.
        unarchiveButton.visibility = if (np > 0) View.VISIBLE else View.GONE
        val unarchive = getString(R.string.finish_workout__changes_values_count, np) + "."
        unarchiveButton.setLines(2)
        unarchiveButton.text = formatHeader(getString(R.string.finish_workout__update_values), unarchive)
        unarchiveButton.setOnClickListener(this)

        val archiveButton = binding.neutralButton as Button
        val archive = getString(if (np > 0) R.string.finish_workout__update_template_and_values else R.string.finish_workout__update_template)

        val nc = ps.addedExercises
        val nb = ps.removedExercises
        // Each nonzero count or true flag adds one sentence ending in ". ", in a fixed order:
        // values, added and removed exercises, reordering, notes, added and removed sets, set
        // tags, rest timers.
        val sb = StringBuilder()
        if (np > 0) {
            sb.append(getString(R.string.finish_workout__changes_values_count, np)).append(". ")
        }
        if (nc > 0) {
            sb.append(resources.getQuantityString(R.plurals.finish_workout__adds_exercises, nc, nc)).append(". ")
        }
        if (nb > 0) {
            sb.append(resources.getQuantityString(R.plurals.finish_workout__removes_exercises, nb, nb)).append(". ")
        }
        if (ps.exercisesReordered) {
            sb.append(getString(R.string.finish_workout__reorders_exercises)).append(". ")
        }
        if (ps.notesChanged) {
            sb.append(getString(R.string.finish_workout__changes_notes)).append(". ")
        }
        val nt = ps.addedSets
        val nu = ps.removedSets
        if (nt > 0) {
            sb.append(getString(R.string.finish_workout__adds_sets_count, nt)).append(". ")
        }
        if (nu > 0) {
            sb.append(getString(R.string.finish_workout__removes_sets_count, nu)).append(". ")
        }
        if (ps.setTypesChanged) {
            sb.append(getString(R.string.finish_workout__modifies_set_tags)).append(". ")
        }
        if (ps.restTimersChanged) {
            sb.append(getString(R.string.finish_workout__changes_rest_timers)).append(". ")
        }
        // trim drops the trailing space; e.g. np 3 and nc 1 give the values-count text for 3, ".
        // ", the adds-exercises plural for 1 and "."; with nothing changed, details is empty.
        val details = sb.trim().toString()
        archiveButton.setLines(2)
        // Added before the text is set, but the listener runs only once, just before the button's
        // next draw, so it sees the final label.
        OneShotPreDrawListener.add(archiveButton, ViewTask(archiveButton, this, 2, 2.toByte()))
        archiveButton.text = formatHeader(archive, details)
        archiveButton.setOnClickListener(this)

        (binding.negativeButton as Button).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Only the three dialog buttons are matched; a click from any other view reports nothing.
        when {
            v == binding.positiveButton as Button -> { listener.onDialogResult(this, DialogInterface.BUTTON_POSITIVE) }
            v == binding.neutralButton as Button -> { listener.onDialogResult(this, DialogInterface.BUTTON_NEUTRAL) }
            v == binding.negativeButton as Button -> { listener.onDialogResult(this, DialogInterface.BUTTON_NEGATIVE) }
        }
    }

    companion object {
        // Upper-cased header followed by a smaller detail line.
        @JvmStatic
        fun formatHeader(header: String, detail: String): SpannableStringBuilder {
            // Locale.ROOT keeps the upper-casing the same whatever the device language.
            val sb = SpannableStringBuilder(header.uppercase(Locale.ROOT))
            val smallSpan = RelativeSizeSpan(0.75f)
            // start is the header length, so the span covers the newline and the detail; e.g.
            // "Save" and "x" give "SAVE\nx" with 0.75 size over 4 to 6.
            val start = sb.length
            sb.append('\n').append(detail)
            sb.setSpan(smallSpan, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return sb
        }
    }
}
