package unnamed

/** The kinds of cell a set can have, stored by name in CellTypeConfig.cellType. */
enum class CellTypeEnum {
    WEIGHT,
    BARBELL_WEIGHT,
    OTHER_WEIGHT,
    DUMBBELL_WEIGHT,
    ASSISTED_BODYWEIGHT,
    WEIGHTED_BODYWEIGHT,
    LENGTH,
    REPS,
    CALORIES,
    DURATION,
    DISTANCE,
    NOTE,
    REST_TIMER,
    PERCENTAGE,
    RPE
}
