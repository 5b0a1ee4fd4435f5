/*
 * Thin static pass-throughs to newer Android platform APIs: the frame time of a back-gesture
 * event, a thread's id, the OK_LAB color space, the speaker layout and spatialized channel masks
 * of audio output, the full SDK level, and the fields of a Health Connect mindfulness session
 * record. Each method is a single platform call, cast or constant read with no added logic. None
 * of them checks the running API level before making its call.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.MindfulnessSessionRecord;
import android.media.AudioDeviceInfo;
import android.media.Spatializer;
import android.os.Build;
import android.window.BackEvent;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;

public abstract class AndroidApiCompat {
    /**
     * Returns the same value as getBackEventFrameTime below; both read getFrameTimeMillis.
     */
    public static long getBackEventTimestamp(BackEvent event) {
        return event.getFrameTimeMillis();
    }

    public static long getThreadId(Thread thread) {
        return thread.threadId();
    }

    public static ColorSpace.Named getOkLabColorSpace() {
        return ColorSpace.Named.OK_LAB;
    }

    public static boolean isMindfulnessSessionRecord(Object object) {
        return object instanceof MindfulnessSessionRecord;
    }

    /**
     * The cast throws ClassCastException when object is not a MindfulnessSessionRecord, so callers
     * test with isMindfulnessSessionRecord first; a null argument passes through as null.
     */
    public static MindfulnessSessionRecord asMindfulnessSessionRecord(Object object) {
        return (MindfulnessSessionRecord) object;
    }

    public static Metadata getSessionMetadata(MindfulnessSessionRecord record) {
        return record.getMetadata();
    }

    public static int getSessionType(MindfulnessSessionRecord record) {
        return record.getMindfulnessSessionType();
    }

    public static int getSdkIntFull() {
        return Build.VERSION.SDK_INT_FULL;
    }

    public static int getSpeakerLayoutChannelMask(AudioDeviceInfo info) {
        return info.getSpeakerLayoutChannelMask();
    }

    public static long getBackEventFrameTime(BackEvent event) {
        return event.getFrameTimeMillis();
    }

    /**
     * The raw List is returned as the spatializer gives it, with no element type attached.
     */
    public static List getSpatializedChannelMasks(Spatializer spatializer) {
        return spatializer.getSpatializedChannelMasks();
    }

    public static CharSequence getSessionTitle(MindfulnessSessionRecord record) {
        return record.getTitle();
    }

    public static CharSequence getSessionNotes(MindfulnessSessionRecord record) {
        return record.getNotes();
    }

    /**
     * Start and end are separate instants, each with its own zone offset; pair an instant with its
     * matching offset to get local wall time.
     */
    public static Instant getSessionStartTime(MindfulnessSessionRecord record) {
        return record.getStartTime();
    }

    public static ZoneOffset getSessionStartZoneOffset(MindfulnessSessionRecord record) {
        return record.getStartZoneOffset();
    }

    public static Instant getSessionEndTime(MindfulnessSessionRecord record) {
        return record.getEndTime();
    }

    public static ZoneOffset getSessionEndZoneOffset(MindfulnessSessionRecord record) {
        return record.getEndZoneOffset();
    }

    public static Class getMindfulnessSessionRecordClass() {
        return MindfulnessSessionRecord.class;
    }
}
