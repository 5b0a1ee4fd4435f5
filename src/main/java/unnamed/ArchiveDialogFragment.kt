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
import java.util.Locale

class ArchiveDialogFragment: BaseDialogFragment(), View.OnClickListener {
    lateinit var listener: DialogListener
    override fun Z(context: Context) {
        super.Z(context)
        // The host context must implement DialogListener, otherwise this cast throws
        // ClassCastException.
        listener = context as DialogListener
    }

    lateinit var binding: DialogButtonsBinding
    override fun a0(savedInstanceState: Bundle?) {
        super.a0(savedInstanceState)
        D0(CommonUtils.getAppTheme(K()).style)
    }

    override fun b0(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = inflater.inflate(2131558798, container, false)
        // id of the first required view that is missing
        var missingId = 2131362012
        // Views are checked in order, and missingId moves ahead before each lookup, so the logged
        // name is the first view not found.
        val firstButton = ViewBindings.findChildViewById<View>(view, 2131362012) as Button?
        if (firstButton != null) {
            missingId = 2131362015
            val secondButton = ViewBindings.findChildViewById<View>(view, 2131362015) as Button?
            if (secondButton != null) {
                missingId = 2131362021
                val thirdButton = ViewBindings.findChildViewById<View>(view, 2131362021) as Button?
                if (thirdButton != null) {
                    missingId = 2131363151
                    if ((ViewBindings.findChildViewById<View>(view, 2131363151) as TextView?) != null) {
                        missingId = 2131363734
                        if ((ViewBindings.findChildViewById<View>(view, 2131363734) as TextView?) != null) {
                            val layout = view as LinearLayout
                            binding = DialogButtonsBinding(layout, firstButton, secondButton, thirdButton)
                            return layout
                        }
                    }
                }
            }
        }
        // The error is reported and null is returned, so the dialog gets no content view.
        io.sentry.m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun m0(view: View) {
        // The "status" argument is required; !! throws if it is absent.
        val ps = s0().getParcelable<ExerciseStatus>("status")!!
        val np = ps.changedSets
        val unarchiveButton = binding.positiveButton as Button
        // Unarchiving is offered only when there are pages.
        unarchiveButton.visibility = if (np > 0) View.VISIBLE else View.GONE
        val unarchive = getString(2132017681, np) + "."
        // Two lines fit the header plus one detail line.
        unarchiveButton.setLines(2)
        unarchiveButton.text = formatHeader(getString(2132017678), unarchive)
        unarchiveButton.setOnClickListener(this)

        val archiveButton = binding.neutralButton as Button
        // The archive label differs depending on whether pages exist.
        val archive = getString(if (np > 0) 2132017677 else 2132017676)

        val nc = ps.addedExercises
        val nb = ps.removedExercises
        // Each nonzero count or set flag adds one sentence ending in ". ", and trim drops the
        // final space. With nothing set, details is empty and the header is still followed by a
        // newline.
        val sb = StringBuilder()
        if (np > 0) {
            sb.append(getString(2132017681, np)).append(". ")
        }
        if (nc > 0) {
            sb.append(resources.getQuantityString(2131886088, nc, nc)).append(". ")
        }
        if (nb > 0) {
            sb.append(resources.getQuantityString(2131886089, nb, nb)).append(". ")
        }
        if (ps.exercisesReordered) {
            sb.append(getString(2132017670)).append(". ")
        }
        if (ps.notesChanged) {
            sb.append(getString(2132017667)).append(". ")
        }
        val nt = ps.addedSets
        val nu = ps.removedSets
        if (nt > 0) {
            sb.append(getString(2132017663, nt)).append(". ")
        }
        if (nu > 0) {
            sb.append(getString(2132017669, nu)).append(". ")
        }
        if (ps.setTypesChanged) {
            sb.append(getString(2132017666)).append(". ")
        }
        if (ps.restTimersChanged) {
            sb.append(getString(2132017665)).append(". ")
        }
        val details = sb.trim().toString()
        archiveButton.setLines(2)
        OneShotPreDrawListener.add(archiveButton, ViewTask(archiveButton, this, 2, 2.toByte()))
        archiveButton.text = formatHeader(archive, details)
        archiveButton.setOnClickListener(this)

        (binding.negativeButton as Button).setOnClickListener(this)
    }

    /**
     * Clicks map to DialogInterface button constants; any other view is ignored.
     */
    override fun onClick(v: View) {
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
            // Locale.ROOT keeps the upper-casing the same whatever the device language is.
            val sb = SpannableStringBuilder(header.uppercase(Locale.ROOT))
            val smallSpan = RelativeSizeSpan(0.75f)
            // The span starts after the header, so only the newline and detail shrink. For
            // "ARCHIVE" plus "2 pages." the span covers 7..16.
            val start = sb.length
            sb.append('\n').append(detail)
            sb.setSpan(smallSpan, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return sb
        }
    }
}
