package io.sydarix.strong.common.google_fit

import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import io.sydarix.strong.common.google_fit.internal.GoogleFitHelperContract
import io.sydarix.strong.common.google_fit.internal.GoogleFitNutrition
import io.sydarix.strong.data.db.RealmDB
import io.sydarix.strong.data.models.realm.Measurement
import io.sydarix.strong.data.models.realm.Workout

/**
 * Holds the Google Fit helpers plus the action and extra keys used to request sync work.
 */
class GoogleFitService {
    /**
     * The helpers below are lateinit, so using one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var realmDB: RealmDB

    /**
     * Nutrition google fit helper class
     */
    private lateinit var googleFitNutrition: GoogleFitNutrition

    /**
     * Workouts google fit helper class
     */
    private lateinit var googleFitWorkout: GoogleFitHelperContract<Workout>

    /**
     * Measurements google fit helper class
     */
    private lateinit var googleFitMeasurement: GoogleFitHelperContract<Measurement>

    /**
     * The options grant read and write for weight, nutrition and body fat, the three types
     * GoogleFitMeasurement reads and writes. Sessions get write only. Intents must use these
     * constants' values: the nutrition action string does not match its constant name.
     */
    companion object {
        // Extra key under which the ResultReceiver is passed.
        const val RECEIVER = "RECEIVER"

        /**
         * Action to save workout to google fit history
         */
        const val ACTION_SAVE_WORKOUT = "io.sydarix.strong.common.action.SAVE_WORKOUT"

        /**
         * Action to update workout in google fit history
         */
        const val ACTION_UPDATE_WORKOUT = "io.sydarix.strong.common.action.UPDATE_WORKOUT"

        /**
         * Action to delete workout from google fit history
         */
        const val ACTION_DELETE_WORKOUT = "io.sydarix.strong.common.action.DELETE_WORKOUT"

        /**
         * Action to delete all workouts from google fit history
         */
        const val ACTION_DELETE_ALL_WORKOUT = "io.sydarix.strong.common.action.DELETE_ALL_WORKOUTS"

        /**
         * Action to save measurement to google fit history
         */
        const val ACTION_SAVE_MEASUREMENT = "io.sydarix.strong.common.action.SAVE_MEASUREMENT"

        /**
         * Action to update measurement in google fit history
         */
        const val ACTION_UPDATE_MEASUREMENT = "io.sydarix.strong.common.action.UPDATE_MEASUREMENT"

        /**
         * Action to delete measurement from google fit history
         */
        const val ACTION_DELETE_MEASUREMENT = "io.sydarix.strong.common.action.DELETE_MEASUREMENT"

        /**
         * Action to sync nutrition data with google fit
         */
        const val ACTION_SYNC_NUTRITION = "io.sydarix.strong.common.action.ACTION_NUTRITION_DATA_DOWNLOADED"

        /**
         * Action to sync all data with google fit
         */
        const val ACTION_SYNC_ALL_DATA = "io.sydarix.strong.common.action.SYNC_ALL_DATA"

        /**
         * Workout combined id
         */
        const val EXTRA_WORKOUT_COMBINED_ID = "io.sydarix.strong.common.extra.COMBINED_ID"

        /**
         * Option parameters for Google fit
         */
        val options: FitnessOptions = FitnessOptions.builder()
                .accessActivitySessions(FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_NUTRITION, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_NUTRITION, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_BODY_FAT_PERCENTAGE, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_BODY_FAT_PERCENTAGE, FitnessOptions.ACCESS_WRITE)
                .build()

    }
}
