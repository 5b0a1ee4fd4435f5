/*
 * Groups user settings as String-keyed maps, one map per setting, with String, Int, Double,
 * Boolean or List<String> values.
 */
package unnamed

/**
 * Every parameter defaults to an empty HashMap, so an instance built without arguments holds only
 * empty maps, never null.
 */
@Annotated
data class ServerPreferences(
     val weightUnit: Map<String, String> = hashMapOf(),
     val distanceUnit: Map<String, String> = hashMapOf(),
     val restTimer: Map<String, Int> = hashMapOf(),
     val warmupRestTimer: Map<String, Int> = hashMapOf(),
     val supersetRestTimer: Map<String, Int> = hashMapOf(),
     val dropSetRestTimer: Map<String, Int> = hashMapOf(),
     val baseWeight: Map<String, Double> = hashMapOf(),
     val barType: Map<String, String> = hashMapOf(),
     val autoStartRestTimer: Map<String, Boolean> = hashMapOf(),
     val availablePlates: Map<String, List<String>> = hashMapOf(),
     val lengthUnit: Map<String, String> = hashMapOf(),
     val resistanceWeightUnit: Map<String, String> = hashMapOf(),
     val restTimerIncrementValue: Map<String, Int> = hashMapOf(),
)
