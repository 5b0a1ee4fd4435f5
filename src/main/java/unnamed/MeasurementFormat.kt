package unnamed

import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * How the value of a body measurement is typed and shown: the store keeps kilograms, fractions
 * (body fat), kilocalories and lengths in the base length unit; the text uses the user's units.
 * One object per kind (DomainWeightType, DomainPercentageUnit, DomainCaloriesCellType,
 * DomainBodyFatType), chosen by the measurement type as in SharedHelpers.convertToUnit. Each is the
 * cell type of the log dialog's text field (DispatchingFlowCollector kind 6 hands it on).
 */
abstract class MeasurementFormat(name: String) : ValueFormatter2(name) {
    /** The stored value in the unit the text shows. */
    abstract fun toShown(value: Double, preferences: UserPreferences): Double

    /** The shown value back in the stored unit. */
    abstract fun toStored(value: Double, preferences: UserPreferences): Double

    /**
     * The value as text without a unit label, at most two decimals; stripZeros drops the trailing
     * zeros (72.50 shows as 72.5).
     */
    fun formatValue(context: Context, preferences: UserPreferences, user: User?, value: Double, stripZeros: Boolean): String {
        val shown = BigDecimal(toShown(value, preferences).toString()).setScale(2, RoundingMode.HALF_UP)
        return if (stripZeros) shown.stripTrailingZeros().toPlainString() else shown.toPlainString()
    }

    /** The stored value of the typed text (a comma reads as a decimal point), or null when it doesn't parse. */
    fun parse(text: String, preferences: UserPreferences): Double? {
        val shown = text.replace(',', '.').toDoubleOrNull() ?: return null
        return toStored(shown, preferences)
    }
}
