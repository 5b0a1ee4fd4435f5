package unnamed

import io.sydarix.strong.main.profile.add_widget.AddWidgetBottomSheet
import io.sydarix.strong.main.profile.widgets.WidgetType

/**
 * The add-widget sheet's side of its host's listener: a picked card closes the sheet, then goes to
 * the host as the widget type of its category and the reference as the JSON parameters the host
 * stores ("" for a card without a reference).
 */
class WidgetListenerAdapter(
    @JvmField val fragment: AddWidgetBottomSheetFragment,
    @JvmField val listener: AddWidgetBottomSheet.Listener
) {
    fun openCard(category: CardCategory, reference: ExerciseReference?) {
        fragment.dismiss()
        // Measurement cards have no widget type of their own; they go as profile items.
        val type = WidgetType.of(category.name) ?: WidgetType.PROFILE_ITEM
        val fields = ArrayList<String>()
        reference?.chartType?.let { fields.add("\"chartType\":\"$it\"") }
        reference?.exerciseId?.let { fields.add("\"exerciseId\":\"$it\"") }
        val parameters = if (reference == null) "" else fields.joinToString(", ", "{", "}")
        listener.onWidgetItemClicked(type, parameters)
    }
}
