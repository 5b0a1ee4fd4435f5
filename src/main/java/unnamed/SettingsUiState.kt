/*
 * Holds every value the settings screen shows as one immutable value, built from positional
 * constructor parameters. The companion's copy makes a new state from an existing one and a
 * bitmask of fields to carry over. A listener can therefore change a few fields and pass
 * placeholders for the rest, because an argument whose field is carried over is never read.
 */
package unnamed

import io.sydarix.strong.sound.TimerSound
import java.util.Date

/**
 * What the settings screen shows (AccountViewModel.uiState). The field names are the ones the
 * screen's listeners read: fastTrackProApkEnabled holds AppSettings.simpleTimers, isEnabled
 * deleteSetConfirmation, materialYouColors previousSetFromSameTemplate, autoEndWorkoutMode
 * finishIncompleteSetsBehavior, behaviorIndex the first weekday, and timerLifetime the flag that
 * keeps the timer in full screen.
 */
data class SettingsUiState(
    @JvmField val language: Language?,
    @JvmField val syncStatus: SyncStatus,
    @JvmField val weightUnit: WeightUnit,
    @JvmField val resistanceWeightUnit: WeightUnit,
    @JvmField val distanceUnit: DistanceUnit,
    @JvmField val lengthUnit: DistanceUnit,
    @JvmField val weightValue: Double,
    @JvmField val rmFormula: OneRepMaxFormula,
    @JvmField val statisticsDate: Date?,
    @JvmField val behaviorIndex: Int,
    @JvmField val timerLifetime: Boolean,
    @JvmField val incrementValue: Int,
    @JvmField val barType: BarType,
    @JvmField val workoutSummary: String,
    @JvmField val timerSoundEffect: TimerSound,
    @JvmField val autoEndWorkoutMode: FinishIncompleteSetsBehavior,
    @JvmField val soundEffects: Boolean,
    @JvmField val neverSleep: Boolean,
    @JvmField val timerVibrate: Boolean,
    @JvmField val isEnabled: Boolean,
    @JvmField val fastTrackProApkEnabled: Boolean,
    @JvmField val materialYouColors: Boolean,
    @JvmField val lockCompletedSets: Boolean,
    @JvmField val autoStartRestTimer: Boolean,
    @JvmField val showUpdateRoutine: Boolean,
    @JvmField val hasUnsyncedData: Boolean,
    @JvmField val workoutInProgress: Boolean,
    @JvmField val logoutPending: Boolean,
) {
    companion object {
        /**
         * The listeners' copy: field n takes the value given for it unless bit n of keep is set,
         * in which case state's value stays. logoutPending (bit 27) has no argument and is always
         * state's.
         */
        @JvmStatic
        fun copy(
            state: SettingsUiState, language: Language?, syncStatus: SyncStatus?, weightUnit: WeightUnit?,
            resistanceWeightUnit: WeightUnit?, distanceUnit: DistanceUnit?, lengthUnit: DistanceUnit?,
            weightValue: Double, rmFormula: OneRepMaxFormula?, statisticsDate: Date?, behaviorIndex: Int,
            timerLifetime: Boolean, incrementValue: Int, barType: BarType?, workoutSummary: String?,
            timerSoundEffect: TimerSound?, autoEndWorkoutMode: FinishIncompleteSetsBehavior?, soundEffects: Boolean,
            neverSleep: Boolean, timerVibrate: Boolean, isEnabled: Boolean, fastTrackProApkEnabled: Boolean,
            materialYouColors: Boolean, lockCompletedSets: Boolean, autoStartRestTimer: Boolean,
            showUpdateRoutine: Boolean, hasUnsyncedData: Boolean, workoutInProgress: Boolean, keep: Int,
        ): SettingsUiState {
            // Kotlin's infix and binds tighter than !=, so this reads (keep and (1 shl bit)) != 0.
            // For example, keep = 5 (binary 101) keeps field 0 (language) and field 2 (weightUnit)
            // from state, and takes every other field from the arguments.
            fun kept(bit: Int) = keep and (1 shl bit) != 0
            // Arguments are positional and follow the constructor's order. Several neighbours
            // share a type (the two WeightUnits, the two DistanceUnits, the many Booleans), so
            // swapping two of them still compiles but fills the wrong field. A non-null field
            // whose bit is clear goes through !!, which throws NullPointerException if its
            // argument is null; when the bit is set, the null is never read. Setting bit 27 or any
            // higher bit changes nothing.
            return SettingsUiState(
                if (kept(0)) state.language else language,
                if (kept(1)) state.syncStatus else syncStatus!!,
                if (kept(2)) state.weightUnit else weightUnit!!,
                if (kept(3)) state.resistanceWeightUnit else resistanceWeightUnit!!,
                if (kept(4)) state.distanceUnit else distanceUnit!!,
                if (kept(5)) state.lengthUnit else lengthUnit!!,
                if (kept(6)) state.weightValue else weightValue,
                if (kept(7)) state.rmFormula else rmFormula!!,
                if (kept(8)) state.statisticsDate else statisticsDate,
                if (kept(9)) state.behaviorIndex else behaviorIndex,
                if (kept(10)) state.timerLifetime else timerLifetime,
                if (kept(11)) state.incrementValue else incrementValue,
                if (kept(12)) state.barType else barType!!,
                if (kept(13)) state.workoutSummary else workoutSummary!!,
                if (kept(14)) state.timerSoundEffect else timerSoundEffect!!,
                if (kept(15)) state.autoEndWorkoutMode else autoEndWorkoutMode!!,
                if (kept(16)) state.soundEffects else soundEffects,
                if (kept(17)) state.neverSleep else neverSleep,
                if (kept(18)) state.timerVibrate else timerVibrate,
                if (kept(19)) state.isEnabled else isEnabled,
                if (kept(20)) state.fastTrackProApkEnabled else fastTrackProApkEnabled,
                if (kept(21)) state.materialYouColors else materialYouColors,
                if (kept(22)) state.lockCompletedSets else lockCompletedSets,
                if (kept(23)) state.autoStartRestTimer else autoStartRestTimer,
                if (kept(24)) state.showUpdateRoutine else showUpdateRoutine,
                if (kept(25)) state.hasUnsyncedData else hasUnsyncedData,
                if (kept(26)) state.workoutInProgress else workoutInProgress,
                state.logoutPending,
            )
        }
    }
}
