/*
 * Static pass-throughs to newer Android framework APIs: Health Connect aggregation constants, the
 * credential manager with its responses and errors, predictive-back gesture events, per-device
 * contexts, HDR gainmaps and colour spaces, and AudioTrack builders. Each method performs exactly
 * one field read, method call or cast and keeps no state, so callers reach these platform classes
 * only through this class. The calls go straight to the platform, so they can only run on OS
 * versions that provide these classes and members.
 */
package unnamed;

import android.content.Context;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialResponse;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Gainmap;
import android.health.connect.datatypes.AggregationType;
import android.health.connect.datatypes.ElevationGainedRecord;
import android.health.connect.datatypes.ExerciseSessionRecord;
import android.health.connect.datatypes.FloorsClimbedRecord;
import android.health.connect.datatypes.HeightRecord;
import android.health.connect.datatypes.HydrationRecord;
import android.health.connect.datatypes.PowerRecord;
import android.health.connect.datatypes.SleepSessionRecord;
import android.media.AudioTrack;
import android.os.Bundle;
import android.window.BackEvent;

public abstract class AndroidCompat {

    /**
     * Aggregation constants like this one are keys for aggregate queries on height records; min,
     * max and avg each have their own getter.
     */
    public static AggregationType getHeightMin() {
        return HeightRecord.HEIGHT_MIN;
    }

    public static AggregationType getHeightMax() {
        return HeightRecord.HEIGHT_MAX;
    }

    /**
     * Touch coordinates, swipe edge and progress come straight from the back event with no
     * conversion.
     */
    public static float getTouchX(BackEvent event) {
        return event.getTouchX();
    }

    public static int getDeviceId(Context context) {
        return context.getDeviceId();
    }

    public static int getSwipeEdge(BackEvent event) {
        return event.getSwipeEdge();
    }

    /**
     * Returns a new context bound to the given device id, whereas getDeviceId reads the id of an
     * existing context.
     */
    public static Context createDeviceContext(Context context, int deviceId) {
        return context.createDeviceContext(deviceId);
    }

    public static Credential getCredential(GetCredentialResponse response) {
        return response.getCredential();
    }

    /**
     * Unchecked downcast: an object of another type raises ClassCastException here rather than at
     * a later use; asGetCredentialException and asGainmap behave the same way.
     */
    public static CredentialManager asCredentialManager(Object instance) {
        return (CredentialManager) instance;
    }

    public static GetCredentialException asGetCredentialException(Throwable throwable) {
        return (GetCredentialException) throwable;
    }

    public static ColorSpace.Named getBt2020Hlg() {
        return ColorSpace.Named.BT2020_HLG;
    }

    public static Gainmap getGainmap(Bitmap bitmap) {
        return bitmap.getGainmap();
    }

    public static Gainmap asGainmap(Object instance) {
        return (Gainmap) instance;
    }

    public static AggregationType getElevationGainedTotal() {
        return ElevationGainedRecord.ELEVATION_GAINED_TOTAL;
    }

    /**
     * Returns the credential's data bundle as the platform gives it; getType below tells which
     * kind of credential holds that data.
     */
    public static Bundle getData(Credential credential) {
        return credential.getData();
    }

    /**
     * Overloaded by argument type: this one reads a credential's type, the next one the type
     * string of a credential error.
     */
    public static String getType(Credential credential) {
        return credential.getType();
    }

    public static String getType(GetCredentialException getCredentialException) {
        return getCredentialException.getType();
    }

    /**
     * The platform builder's own return value is dropped, so calls through this wrapper cannot be
     * chained.
     */
    public static void setContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static boolean hasGainmap(Bitmap bitmap) {
        return bitmap.hasGainmap();
    }

    public static float getTouchY(BackEvent event) {
        return event.getTouchY();
    }

    public static ColorSpace.Named getBt2020Pq() {
        return ColorSpace.Named.BT2020_PQ;
    }

    public static AggregationType getPowerMin() {
        return PowerRecord.POWER_MIN;
    }

    public static String getMessage(GetCredentialException getCredentialException) {
        return getCredentialException.getMessage();
    }

    public static float getProgress(BackEvent event) {
        return event.getProgress();
    }

    public static AggregationType getFloorsClimbedTotal() {
        return FloorsClimbedRecord.FLOORS_CLIMBED_TOTAL;
    }

    public static AggregationType getHeightAvg() {
        return HeightRecord.HEIGHT_AVG;
    }

    public static AggregationType getExerciseDurationTotal() {
        return ExerciseSessionRecord.EXERCISE_DURATION_TOTAL;
    }

    public static AggregationType getHydrationVolumeTotal() {
        return HydrationRecord.VOLUME_TOTAL;
    }

    public static AggregationType getSleepDurationTotal() {
        return SleepSessionRecord.SLEEP_DURATION_TOTAL;
    }
}
