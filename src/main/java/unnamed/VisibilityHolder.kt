package unnamed

import androidx.compose.runtime.MutableState

/** Whether a dismissable view is shown (DismissState). */
interface VisibilityHolder {
    val state: MutableState<Boolean>
}
