package unnamed

/** Body fat: a fraction in the store (0.185), a percentage in the text (18.5). */
object DomainPercentageUnit : MeasurementFormat("PERCENTAGE") {
    override fun toShown(value: Double, preferences: UserPreferences): Double = value * 100.0

    override fun toStored(value: Double, preferences: UserPreferences): Double = value / 100.0
}
