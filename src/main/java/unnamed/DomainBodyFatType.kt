package unnamed

/**
 * The body lengths (neck, chest, waist... every measurement type after caloric intake): the text
 * uses the user's length unit, the store the length key's default unit, as SharedHelpers.convertToUnit reads it.
 */
object DomainBodyFatType : MeasurementFormat("LENGTH") {
    override fun toShown(value: Double, preferences: UserPreferences): Double =
        (LengthUnitKey.KEY.defaultValue() as DistanceUnit).convert(value, preferences.get(LengthUnitKey.KEY, null) as DistanceUnit)

    override fun toStored(value: Double, preferences: UserPreferences): Double =
        (preferences.get(LengthUnitKey.KEY, null) as DistanceUnit).convert(value, LengthUnitKey.KEY.defaultValue() as DistanceUnit)
}
