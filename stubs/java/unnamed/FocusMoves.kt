// Stand-in (bridge into compose-ui: FocusManager.moveFocus takes an inline FocusDirection, so Java can't call it by
// name): the same call under a Java name, taking the direction's int value.
@file:JvmName("FocusMoves")

package unnamed

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

@JvmName("moveFocus")
fun moveFocus(manager: FocusManager, direction: FocusDirection): Boolean = manager.moveFocus(direction)
