/*
 * Gathers one-line static calls for media-metrics editing events, Health Connect exercise goals,
 * picture-in-picture state and loudness codec control. The event helpers all work on an
 * EditingEndedEvent.Builder: error code, operation types, progress and media item infos are added,
 * build produces the event, and reportEditingEndedEvent hands it to an EditingSession. Goal
 * helpers pair an instanceof test with the matching cast and getter. MediaItemInfo helpers create
 * and fill a separate builder.
 */
package unnamed;

import android.app.PictureInPictureUiState;
import android.health.connect.datatypes.ExerciseCompletionGoal;
import android.health.connect.datatypes.units.Energy;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.metrics.EditingEndedEvent;
import android.media.metrics.EditingSession;
import android.media.metrics.MediaItemInfo;

/**
 * Static wrappers around Android platform API calls.
 */
public abstract class PlatformApiHelpers {

    /**
     * Returns whatever setErrorCode returns, so calls can be chained on the result.
     */
    public static EditingEndedEvent.Builder withErrorCode(EditingEndedEvent.Builder builder, int errorCode) {
        return builder.setErrorCode(errorCode);
    }

    public static EditingEndedEvent build(EditingEndedEvent.Builder builder) {
        return builder.build();
    }

    public static EditingEndedEvent buildEndedEvent(EditingEndedEvent.Builder builder) {
        return builder.build();
    }

    /**
     * Sends a finished event to the session; build the event from a fully filled builder first,
     * because later builder changes do not reach it.
     */
    public static void reportEditingEndedEvent(EditingSession editingSession, EditingEndedEvent editingEndedEvent) {
        editingSession.reportEditingEndedEvent(editingEndedEvent);
    }

    public static void isTransitioningToPip(PictureInPictureUiState state) {
        state.isTransitioningToPip();
    }

    /**
     * Pair with asActiveCaloriesBurnedGoal: the cast there throws ClassCastException unless this
     * test returned true.
     */
    public static boolean isActiveCaloriesBurnedGoal(Object goal) {
        return goal instanceof ExerciseCompletionGoal.ActiveCaloriesBurnedGoal;
    }

    public static boolean isTotalCaloriesBurnedGoal(Object goal) {
        return goal instanceof ExerciseCompletionGoal.TotalCaloriesBurnedGoal;
    }

    public static ExerciseCompletionGoal.ActiveCaloriesBurnedGoal asActiveCaloriesBurnedGoal(Object goal) {
        return (ExerciseCompletionGoal.ActiveCaloriesBurnedGoal) goal;
    }

    public static ExerciseCompletionGoal.TotalCaloriesBurnedGoal asTotalCaloriesBurnedGoal(Object goal) {
        return (ExerciseCompletionGoal.TotalCaloriesBurnedGoal) goal;
    }

    /**
     * Unlike the calorie goals, this cast has no matching type test in this class; any argument
     * that is not a DistanceGoal throws ClassCastException.
     */
    public static ExerciseCompletionGoal.DistanceGoal asDistanceGoal(Object goal) {
        return (ExerciseCompletionGoal.DistanceGoal) goal;
    }

    /**
     * Returns the goal's Energy object rather than a raw number, so the caller chooses the unit
     * when reading it.
     */
    public static Energy activeCaloriesOf(ExerciseCompletionGoal.ActiveCaloriesBurnedGoal goal) {
        return goal.getActiveCalories();
    }

    public static Energy totalCaloriesOf(ExerciseCompletionGoal.TotalCaloriesBurnedGoal goal) {
        return goal.getTotalCalories();
    }

    /**
     * A repetitions goal holds a plain int count, not a unit object.
     */
    public static int repetitionsOf(ExerciseCompletionGoal.RepetitionsGoal goal) {
        return goal.getRepetitions();
    }

    public static void closeLoudnessCodecController(LoudnessCodecController controller) {
        controller.close();
    }

    /**
     * Returns the boolean from addMediaCodec unchanged, so the caller can see whether the codec
     * was added.
     */
    public static boolean addMediaCodec(LoudnessCodecController controller, MediaCodec mediaCodec) {
        return controller.addMediaCodec(mediaCodec);
    }

    public static void removeMediaCodec(LoudnessCodecController controller, MediaCodec mediaCodec) {
        controller.removeMediaCodec(mediaCodec);
    }

    /**
     * With a direct executor, the listener runs inline on the thread that delivers each callback,
     * with no hand-off to another thread.
     */
    public static LoudnessCodecController createLoudnessCodecController(int audioSessionId, LoudnessListener listener) {
        // Listener callbacks are dispatched through com.google.common.util.concurrent.MoreExecutors.directExecutor().
        return LoudnessCodecController.create(audioSessionId, com.google.common.util.concurrent.MoreExecutors.directExecutor(), listener);
    }

    /**
     * The values 1, 4, 8, 16 and 32 are single-bit flags passed straight to addOperationType. Each
     * helper adds one type, and calling several helpers adds several.
     */
    public static void addOperationType1(EditingEndedEvent.Builder builder) {
        builder.addOperationType(1L);
    }

    public static void addOperationType4(EditingEndedEvent.Builder builder) {
        builder.addOperationType(4L);
    }

    public static void addOperationType8(EditingEndedEvent.Builder builder) {
        builder.addOperationType(8L);
    }

    public static void addOperationType16(EditingEndedEvent.Builder builder) {
        builder.addOperationType(16L);
    }

    public static void addOperationType32(EditingEndedEvent.Builder builder) {
        builder.addOperationType(32L);
    }

    /**
     * The percent is passed as given; no range check happens here.
     */
    public static void setFinalProgressPercent(EditingEndedEvent.Builder builder, float percent) {
        builder.setFinalProgressPercent(percent);
    }

    /**
     * Input infos accumulate, one per call, while the output info is a single value set by the
     * next helper.
     */
    public static void addInputMediaItemInfo(EditingEndedEvent.Builder builder, MediaItemInfo info) {
        builder.addInputMediaItemInfo(info);
    }

    public static void setOutputMediaItemInfo(EditingEndedEvent.Builder builder, MediaItemInfo info) {
        builder.setOutputMediaItemInfo(info);
    }

    public static MediaItemInfo.Builder newMediaItemInfoBuilder() {
        return new MediaItemInfo.Builder();
    }

    public static void setAudioChannelCount(MediaItemInfo.Builder builder, int count) {
        builder.setAudioChannelCount(count);
    }

    /**
     * The duration is in milliseconds, as both the parameter and the platform setter expect.
     */
    public static void setClipDurationMillis(MediaItemInfo.Builder builder, long durationMs) {
        builder.setClipDurationMillis(durationMs);
    }

    public static void addDataType(MediaItemInfo.Builder builder, long dataType) {
        builder.addDataType(dataType);
    }

    /**
     * Casts an untyped object to MediaItemInfo; any other type throws ClassCastException.
     */
    public static MediaItemInfo asMediaItemInfo(Object info) {
        return (MediaItemInfo) info;
    }
}
