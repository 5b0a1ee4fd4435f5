package unnamed

/** Caloric intake: kilocalories in the store and in the text. */
object DomainCaloriesCellType : MeasurementFormat("CALORIES") {
    override fun toShown(value: Double, preferences: UserPreferences): Double = value

    override fun toStored(value: Double, preferences: UserPreferences): Double = value
}
