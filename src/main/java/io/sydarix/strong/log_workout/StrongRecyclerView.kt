/*
 * Adds to RecyclerView one posted layout pass per frame. It runs after a layout request, but only
 * while the view is shown and layout is not suppressed.
 */
package io.sydarix.strong.log_workout

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

/**
 * Extends Android's recyclerview for custom behavior.
 *
 */
class StrongRecyclerView : RecyclerView {

    /**
     * True from the moment a pass is posted until it runs, so repeated requests in one frame queue
     * only one runnable.
     */
    protected var mRequestedLayout: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    // Forces a layout pass on the next frame after a layout request
    override fun requestLayout() {
        super.requestLayout()

        if (!mRequestedLayout && isShown && !isLayoutSuppressed) {
            mRequestedLayout = true
            post(diffRunnable@{
                // Cleared before laying out so that any request made during or after this pass can
                // post a new one.
                mRequestedLayout = false
                layout(left, top, right, bottom)
                onLayout(false, left, top, right, bottom)
            })
        }
    }
}
