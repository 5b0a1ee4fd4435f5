/*
 * Keeps a RecyclerView's bottom margin equal to the height of a StrongKeyboard sibling in a
 * CoordinatorLayout. layoutDependsOn links the list to the keyboard, and CoordinatorLayout then
 * calls onDependentViewChanged each time the keyboard's layout changes.
 */
package io.sydarix.strong.ui.log_workout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import io.sydarix.strong.common.keyboard.StrongKeyboard
import timber.log.Timber

class LWListBehavior(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<RecyclerView>() {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: RecyclerView, dependency: View) = dependency is StrongKeyboard

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: RecyclerView, dependency: View): Boolean {
        val list = child
        val layoutParams = list.layoutParams as ViewGroup.MarginLayoutParams
        val keyboardHeight = dependency.height

        Timber.d("Setting bottom margin to %s", keyboardHeight)
        // Setting layoutParams again requests a new layout. A keyboard 600 px tall gives a 600 px
        // margin, and a height of 0 clears it. Returning true reports that the list changed.
        layoutParams.bottomMargin = keyboardHeight
        list.layoutParams = layoutParams

        return true
    }
}
