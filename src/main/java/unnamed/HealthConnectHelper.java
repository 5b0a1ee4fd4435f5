/*
 * Groups static pass-through calls to Android platform APIs: Health Connect record operations and
 * responses, HDR Gainmap accessors, a credential response cast and device-id change listeners.
 * Each method makes exactly one platform call or cast and adds no logic, state or error handling
 * of its own. Callers therefore see platform exceptions and callbacks unchanged.
 */
package unnamed;

import android.content.Context;
import android.credentials.GetCredentialResponse;
import android.graphics.Bitmap;
import android.graphics.Gainmap;
import android.health.connect.AggregateRecordsGroupedByDurationResponse;
import android.health.connect.AggregateRecordsRequest;
import android.health.connect.HealthConnectException;
import android.health.connect.HealthConnectManager;
import android.health.connect.InsertRecordsResponse;
import android.health.connect.ReadRecordsRequest;
import android.health.connect.ReadRecordsResponse;
import android.health.connect.RecordIdFilter;
import android.health.connect.changelog.ChangeLogTokenRequest;
import android.health.connect.changelog.ChangeLogTokenResponse;
import android.health.connect.datatypes.Record;
import android.os.OutcomeReceiver;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public abstract class HealthConnectHelper {
    /**
     * Each cast helper throws ClassCastException when the object is not of the target type, and
     * passes null through.
     */
    public static GetCredentialResponse castToCredentialResponse(Object obj) {
        return (GetCredentialResponse) obj;
    }

    public static AggregateRecordsGroupedByDurationResponse castToAggregateResponse(Object obj) {
        return (AggregateRecordsGroupedByDurationResponse) obj;
    }

    public static ChangeLogTokenResponse castToChangeLogTokenResponse(Object obj) {
        return (ChangeLogTokenResponse) obj;
    }

    public static HealthConnectManager castToHealthConnectManager(Object obj) {
        return (HealthConnectManager) obj;
    }

    public static InsertRecordsResponse castToInsertRecordsResponse(Object obj) {
        return (InsertRecordsResponse) obj;
    }

    public static ReadRecordsRequest castToReadRecordsRequest(Object obj) {
        return (ReadRecordsRequest) obj;
    }

    public static ReadRecordsResponse castToReadRecordsResponse(Object obj) {
        return (ReadRecordsResponse) obj;
    }

    public static Record castToRecord(Object obj) {
        return (Record) obj;
    }

    /**
     * The Gainmap getters below return the platform's values as is. The float[] getters return
     * arrays whose layout is defined by the platform.
     */
    public static Bitmap getGainmapContents(Gainmap gainmap) {
        return gainmap.getGainmapContents();
    }

    public static float getDisplayRatioForFullHdr(Gainmap gainmap) {
        return gainmap.getDisplayRatioForFullHdr();
    }

    public static float[] getEpsilonHdr(Gainmap gainmap) {
        return gainmap.getEpsilonHdr();
    }

    public static float[] getEpsilonSdr(Gainmap gainmap) {
        return gainmap.getEpsilonSdr();
    }

    public static float[] getRatioMax(Gainmap gainmap) {
        return gainmap.getRatioMax();
    }

    public static float getMinDisplayRatioForHdrTransition(Gainmap gainmap) {
        return gainmap.getMinDisplayRatioForHdrTransition();
    }

    public static float[] getRatioMin(Gainmap gainmap) {
        return gainmap.getRatioMin();
    }

    public static float[] getGamma(Gainmap gainmap) {
        return gainmap.getGamma();
    }

    /**
     * Asynchronous call: the result or a HealthConnectException is delivered to the
     * OutcomeReceiver on the given executor, not returned.
     */
    public static void aggregateGroupByDuration(HealthConnectManager healthConnectManager, AggregateRecordsRequest aggregateRecordsRequest, Duration duration, Executor executor, OutcomeReceiver outcomeReceiver) {
        healthConnectManager.aggregateGroupByDuration(aggregateRecordsRequest, duration, executor, outcomeReceiver);
    }

    /**
     * Deletes the records matched by the given id filters. Completion is reported only through the
     * receiver.
     */
    public static void deleteRecords(HealthConnectManager healthConnectManager, List<RecordIdFilter> recordIdFilters, Executor executor, OutcomeReceiver outcomeReceiver) {
        healthConnectManager.deleteRecords(recordIdFilters, executor, outcomeReceiver);
    }

    /**
     * The token delivered to the receiver can be read with getToken below.
     */
    public static void getChangeLogToken(HealthConnectManager healthConnectManager, ChangeLogTokenRequest changeLogTokenRequest, Executor executor, OutcomeReceiver outcomeReceiver) {
        healthConnectManager.getChangeLogToken(changeLogTokenRequest, executor, outcomeReceiver);
    }

    /**
     * The raw list is handed straight to the platform. Its elements must be platform Record
     * instances, or the platform call rejects them.
     */
    public static void insertRecords(HealthConnectManager healthConnectManager, ArrayList arrayList, Executor executor, OutcomeReceiver outcomeReceiver) {
        healthConnectManager.insertRecords(arrayList, executor, outcomeReceiver);
    }

    /**
     * The message and the error code of a HealthConnectException are read directly from the
     * platform exception.
     */
    public static String getMessage(HealthConnectException healthConnectException) {
        return healthConnectException.getMessage();
    }

    public static String getToken(ChangeLogTokenResponse changeLogTokenResponse) {
        return changeLogTokenResponse.getToken();
    }

    /**
     * Builds a filter that matches a record by the client-assigned id for the given record class,
     * for use with deleteRecords.
     */
    public static RecordIdFilter fromClientRecordId(Class cls, String str) {
        return RecordIdFilter.fromClientRecordId(cls, str);
    }

    public static int getErrorCode(HealthConnectException healthConnectException) {
        return healthConnectException.getErrorCode();
    }

    public static List getRecords(ReadRecordsResponse readRecordsResponse) {
        return readRecordsResponse.getRecords();
    }

    /**
     * The page token is used to request the next page in a follow-up read.
     */
    public static long getNextPageToken(ReadRecordsResponse readRecordsResponse) {
        return readRecordsResponse.getNextPageToken();
    }

    /**
     * Unregistering needs the same IntConsumer instance that was passed to
     * registerDeviceIdChangeListener.
     */
    public static void unregisterDeviceIdChangeListener(Context context, IntConsumer intConsumerAdapter) {
        context.unregisterDeviceIdChangeListener(intConsumerAdapter);
    }

    /**
     * Listener callbacks run on the given executor.
     */
    public static void registerDeviceIdChangeListener(Context context, Executor delegatingExecutor, IntConsumer intConsumerAdapter) {
        context.registerDeviceIdChangeListener(delegatingExecutor, intConsumerAdapter);
    }
}
