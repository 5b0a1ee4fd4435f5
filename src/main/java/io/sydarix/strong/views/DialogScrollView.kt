/*
 * A ScrollView that shows its optional top and bottom divider views only when content extends past
 * that edge. The check runs again after every layout change and every scroll.
 */
package io.sydarix.strong.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

class DialogScrollView constructor(context: Context, attrs: AttributeSet) : ScrollView(context, attrs) {
    var dividerTop: View? = null
    var dividerBottom: View? = null

    init {
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateDividers() }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        updateDividers()
    }

    /**
     * At scrollY 0 the top divider is hidden. The bottom divider stays visible while more content
     * lies below. Null dividers are skipped.
     */
    fun updateDividers() {
        dividerTop?.visibility = if (scrollY == 0) View.INVISIBLE else View.VISIBLE
        dividerBottom?.visibility = if (canScrollVertically(1)) View.VISIBLE else View.INVISIBLE
    }
}
