package unnamed

/** Body weight: kilograms in the store, the user's weight unit in the text. */
object DomainWeightType : MeasurementFormat("WEIGHT") {
    override fun toShown(value: Double, preferences: UserPreferences): Double =
        WeightUnit.KILOGRAMS.convert(value, preferences.get(WeightUnitKey.KEY, null) as WeightUnit)

    override fun toStored(value: Double, preferences: UserPreferences): Double =
        (preferences.get(WeightUnitKey.KEY, null) as WeightUnit).convert(value, WeightUnit.KILOGRAMS)
}
