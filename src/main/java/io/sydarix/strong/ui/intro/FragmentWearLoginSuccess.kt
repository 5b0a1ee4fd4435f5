package io.sydarix.strong.ui.intro

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import io.sentry.m
import unnamed.BaseFragment2
import unnamed.CoroutineLauncher
import unnamed.WearLoginTask
import unnamed.AppUtils2.Companion.cancelScope
import unnamed.AppUtils2.Companion.createDefaultScope

class FragmentWearLoginSuccess : BaseFragment2() {
    /**
     * One scope per fragment instance, created when the fragment is constructed.
     */
    val scope = createDefaultScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = inflater.inflate(2131558848, container, false)
        // Each failed lookup yields the id of the missing view
        val missingId = run {
            ViewBindings.findChildViewById<TextView>(view, 2131363631) ?: return@run 2131363631
            ViewBindings.findChildViewById<ImageView>(view, 2131363633) ?: return@run 2131363633
            ViewBindings.findChildViewById<TextView>(view, 2131363734) ?: return@run 2131363734
            // All three views were found. The root is returned directly and no binding is kept.
            return view as RelativeLayout
        }
        m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the scope used by onViewCreated, so WearLoginTask does not run past onDestroy.
        cancelScope(scope, null)
    }

    override fun onViewCreated(view: View) {
        CoroutineLauncher.launch(scope, block = WearLoginTask(this, null, 9))
    }
}
