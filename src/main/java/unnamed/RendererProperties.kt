package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/** Semantics setters for Java callers, which can't name Role (an inline class) themselves. */
object RendererProperties {
    /**
     * Sets the receiver's role by its number: 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab,
     * 5 Image, 6 DropdownList, 7 ValuePicker, 8 Carousel.
     */
    @JvmStatic
    fun setRole(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = when (role) {
            0 -> Role.Button
            1 -> Role.Checkbox
            2 -> Role.Switch
            3 -> Role.RadioButton
            4 -> Role.Tab
            5 -> Role.Image
            6 -> Role.DropdownList
            7 -> Role.ValuePicker
            else -> Role.Carousel
        }
    }
}
