package unnamed

import androidx.compose.foundation.ScrollState

/** UI state of the new-exercise screen's composition that outlives recomposition: its scroll position. */
class ScreenStateHolder {
    val scrollState = ScrollState(0)
}
