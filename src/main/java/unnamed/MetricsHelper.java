/*
 * Static pass-through helpers. One group returns Health Connect aggregation type constants for
 * blood pressure, cycling cadence, skin temperature, speed, steps cadence and nutrition trans fat.
 * Another group configures media metrics builders and one MediaCodec. Each method performs exactly
 * one field read or one platform call, with no state or logic of its own, so its behaviour and
 * exceptions are those of the platform API it names.
 */
package unnamed;

import android.health.connect.datatypes.AggregationType;
import android.health.connect.datatypes.BloodPressureRecord;
import android.health.connect.datatypes.CyclingPedalingCadenceRecord;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.SkinTemperatureRecord;
import android.health.connect.datatypes.SpeedRecord;
import android.health.connect.datatypes.StepsCadenceRecord;
import android.media.MediaCodec;
import android.media.metrics.EditingEndedEvent;
import android.media.metrics.MediaItemInfo;
import android.util.Size;

public abstract class MetricsHelper {
    /**
     * Each aggregation getter returns the platform's static constant, so repeated calls yield the
     * same object.
     */
    public static AggregationType getStepsCadenceRateMin() {
        return StepsCadenceRecord.STEPS_CADENCE_RATE_MIN;
    }

    public static AggregationType getDiastolicAvg() {
        return BloodPressureRecord.DIASTOLIC_AVG;
    }

    public static AggregationType getDiastolicMax() {
        return BloodPressureRecord.DIASTOLIC_MAX;
    }

    public static AggregationType getDiastolicMin() {
        return BloodPressureRecord.DIASTOLIC_MIN;
    }

    public static AggregationType getRpmAvg() {
        return CyclingPedalingCadenceRecord.RPM_AVG;
    }

    public static AggregationType getRpmMax() {
        return CyclingPedalingCadenceRecord.RPM_MAX;
    }

    public static AggregationType getRpmMin() {
        return CyclingPedalingCadenceRecord.RPM_MIN;
    }

    public static AggregationType getSkinTemperatureDeltaAvg() {
        return SkinTemperatureRecord.SKIN_TEMPERATURE_DELTA_AVG;
    }

    public static AggregationType getSkinTemperatureDeltaMax() {
        return SkinTemperatureRecord.SKIN_TEMPERATURE_DELTA_MAX;
    }

    public static AggregationType getSkinTemperatureDeltaMin() {
        return SkinTemperatureRecord.SKIN_TEMPERATURE_DELTA_MIN;
    }

    public static AggregationType getSpeedAvg() {
        return SpeedRecord.SPEED_AVG;
    }

    public static AggregationType getSpeedMax() {
        return SpeedRecord.SPEED_MAX;
    }

    public static AggregationType getSpeedMin() {
        return SpeedRecord.SPEED_MIN;
    }

    public static AggregationType getStepsCadenceRateAvg() {
        return StepsCadenceRecord.STEPS_CADENCE_RATE_AVG;
    }

    public static AggregationType getStepsCadenceRateMax() {
        return StepsCadenceRecord.STEPS_CADENCE_RATE_MAX;
    }

    public static AggregationType getSystolicAvg() {
        return BloodPressureRecord.SYSTOLIC_AVG;
    }

    public static AggregationType getSystolicMax() {
        return BloodPressureRecord.SYSTOLIC_MAX;
    }

    public static AggregationType getSystolicMin() {
        return BloodPressureRecord.SYSTOLIC_MIN;
    }

    /**
     * Returns the built MediaItemInfo. The setters and add methods below must be applied to the
     * builder before this call to appear in the result.
     */
    public static MediaItemInfo buildMediaItemInfo(MediaItemInfo.Builder builder) {
        return builder.build();
    }

    public static EditingEndedEvent.Builder withFullProgress(EditingEndedEvent.Builder builder) {
        // Always records 100 as the final progress percent and returns the builder so calls can be
        // chained.
        return builder.setFinalProgressPercent(100.0f);
    }

    public static AggregationType getTransFatTotal() {
        return NutritionRecord.TRANS_FAT_TOTAL;
    }

    /**
     * Adds one codec name per call, so call it once for each codec used.
     */
    public static void addCodecName(MediaItemInfo.Builder builder, String str) {
        builder.addCodecName(str);
    }

    public static void addDefaultOperation(EditingEndedEvent.Builder builder) {
        // Adds the fixed operation type 2 to the event.
        builder.addOperationType(2L);
    }

    /**
     * Adds one sample MIME type per call, alongside any added earlier.
     */
    public static void addSampleMimeType(MediaItemInfo.Builder builder, String str) {
        builder.addSampleMimeType(str);
    }

    /**
     * Detaches the codec's output surface.
     */
    public static void detachOutputSurface(MediaCodec mediaCodec) {
        mediaCodec.detachOutputSurface();
    }

    public static void setAudioSampleRateHz(MediaItemInfo.Builder builder, int i) {
        builder.setAudioSampleRateHz(i);
    }

    public static void setContainerMimeType(MediaItemInfo.Builder builder, String str) {
        builder.setContainerMimeType(str);
    }

    /**
     * The data-space value is passed through unchanged.
     */
    public static void setVideoDataSpace(MediaItemInfo.Builder builder, int i) {
        builder.setVideoDataSpace(i);
    }

    public static void setVideoFrameRate(MediaItemInfo.Builder builder, float f) {
        builder.setVideoFrameRate(f);
    }

    public static void setVideoSize(MediaItemInfo.Builder builder, Size size) {
        builder.setVideoSize(size);
    }
}
