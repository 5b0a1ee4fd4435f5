/*
 * A RecyclerView that, on a layout request while shown and not suppressed, posts one
 * LayoutRunnable. mRequestedLayout blocks further posts until it is cleared.
 */
package io.sydarix.strong.ui.log_workout

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import unnamed.LayoutRunnable

@Suppress("LeakingThis")
class StrongRecyclerView : RecyclerView {
  var mRequestedLayout = false

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  override fun requestLayout() {
    super.requestLayout()
    if (!mRequestedLayout && isShown && !isLayoutSuppressed) {
      mRequestedLayout = true
      post(LayoutRunnable(this, 4))
    }
  }
}
