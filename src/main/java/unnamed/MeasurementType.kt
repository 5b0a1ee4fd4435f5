package unnamed

/**
 * The kinds of body measurement. The code is what the store keeps (MeasurementRealm's
 * measurementTypeValue); the order matters too, since SharedHelpers branches on the ordinal
 * (0 weight, 1 body fat, 2 caloric intake, every later one a distance).
 */
enum class MeasurementType(@JvmField val code: Int) {
    WEIGHT(0),
    BODY_FAT_PERCENTAGE(1),
    CALORIC_INTAKE(2),
    NECK(3),
    SHOULDERS(4),
    CHEST(5),
    LEFT_BICEP(6),
    RIGHT_BICEP(7),
    LEFT_FOREARM(8),
    RIGHT_FOREARM(9),
    UPPER_ABS(10),
    WAIST(11),
    LOWER_ABS(12),
    HIPS(13),
    LEFT_THIGH(14),
    RIGHT_THIGH(15),
    LEFT_CALF(16),
    RIGHT_CALF(17)
}
