package unnamed

/**
 * The add-widget sheet's side of its host's listener: a picked card closes the sheet, then goes to
 * the host (SettingsFragment.handle) as its category and the chart it shows (null for a card
 * without a reference).
 */
class WidgetListenerAdapter(
    @JvmField val fragment: AddWidgetBottomSheetFragment,
    @JvmField val listener: RequestHandler
) {
    fun openCard(category: CardCategory, reference: ExerciseReference?) {
        fragment.dismiss()
        listener.handle(category, reference)
    }
}
