/*
 * Shows a fixed layout and runs WearLoginTask in a coroutine scope that the fragment owns:
 * onViewCreated launches the task into that scope and onDestroy cancels it.
 */
package io.sydarix.strong.ui.intro

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import io.sentry.m
import io.sydarix.strong.R
import unnamed.BaseFragment2
import unnamed.CoroutineLauncher
import unnamed.WearLoginTask
import unnamed.AppUtils2.Companion.cancelScope
import unnamed.AppUtils2.Companion.createDefaultScope

class FragmentWearLoginSuccess : BaseFragment2() {
    val scope = createDefaultScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = inflater.inflate(R.layout.fragment_wear_login_success, container, false)
        // Each failed lookup yields the id of the missing view
        val missingId = run {
            // All three views must exist even though none is kept. The first one missing is logged
            // by name, and null is returned in place of a view.
            ViewBindings.findChildViewById<TextView>(view, R.id.activity_finish_workout_text_view) ?: return@run R.id.activity_finish_workout_text_view
            ViewBindings.findChildViewById<ImageView>(view, R.id.fragment_wear_login_success_image_view) ?: return@run R.id.fragment_wear_login_success_image_view
            ViewBindings.findChildViewById<TextView>(view, R.id.title) ?: return@run R.id.title
            return view as RelativeLayout
        }
        m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scope is cancelled here rather than when the view goes, so it stays active across
        // view recreation until the fragment itself is destroyed.
        cancelScope(scope, null)
    }

    override fun onViewCreated(view: View) {
        CoroutineLauncher.launch(scope, block = WearLoginTask(this, null, 9))
    }
}
