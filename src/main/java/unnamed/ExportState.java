/*
 * Immutable record of one media export: the processed input tracks, time range, frame size and
 * rotation, codec and MIME names, and bitrate. It also holds colour info, audio channel count and
 * rate, frame rate, and an error code with its exception. The constructor stores every field,
 * narrowing errorCode to a byte. It then runs validateTracks twice against the track list, once
 * for the video codec and once for the video MIME type. equals and hashCode cover all seventeen
 * fields.
 */
package unnamed;

import androidx.media3.common.ColorInfo;
import androidx.media3.transformer.ExportException;
import androidx.media3.transformer.ExportResult;
import com.google.common.collect.ImmutableList;

import java.util.ListIterator;
import java.util.Objects;

public final class ExportState {
    public final long startTimeMs;
    public final long endTimeMs;
    public final int width;
    public final int height;
    public final int rotation;
    public final String audioCodec;
    public final String videoCodec;
    public final int bitrate;
    /**
     * Holds the ColorInfo passed to the constructor as item.
     */
    public final ColorInfo mediaItem;
    public final int audioChannels;
    public final int audioSampleRate;
    public final int videoFrameRate;
    public final String audioMime;
    public final String videoMime;
    /**
     * The int argument is narrowed to a byte, so only values from -128 to 127 are kept unchanged;
     * 300 would be stored as 44.
     */
    public final byte errorCode;
    public final ExportException exception;
    public final ImmutableList tracks;

    public ExportState(ImmutableList tracks, long startTimeMs, long endTimeMs, int width, int height, int rotation, String audioCodec, String videoCodec, int bitrate,
                        ColorInfo item, int audioChannels, int audioSampleRate, int videoFrameRate, String audioMime, String videoMime,
                        int errorCode, ExportException exception) {
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.tracks = tracks;
        this.audioCodec = audioCodec;
        this.videoCodec = videoCodec;
        this.bitrate = bitrate;
        this.mediaItem = item;
        this.audioChannels = audioChannels;
        this.audioSampleRate = audioSampleRate;
        this.videoFrameRate = videoFrameRate;
        this.audioMime = audioMime;
        this.videoMime = videoMime;
        this.errorCode = (byte) errorCode;
        this.exception = exception;
        validateTracks(videoCodec, errorCode, tracks, 1);
        validateTracks(videoMime, errorCode, tracks, 2);
    }

    /**
     * Walks the track list only when mime is non-null and state is not 1. initialState records
     * whether the decoder names seen so far are all null (2) or all non-null (1). The first input
     * that breaks that pattern stops the walk. Nothing is returned or recorded, so the constructor
     * goes on whichever way the walk ends.
     */
    public static void validateTracks(String mime, int state, ImmutableList trackList, int trackType) {
        if (null != mime && state != 1) {
            int initialState = 0;
            ListIterator iterator = trackList.listIterator(0);
            while(true) {
                while(iterator.hasNext()) {
                    ExportResult.ProcessedInput trackInfo = (ExportResult.ProcessedInput)iterator.next();
                    // trackType 1 reads the audio decoder name and any other value reads the video
                    // one. For inputs whose names are non-null then null, the first sets state 1
                    // and the second breaks out.
                    String trackMime = trackType == 1 ? trackInfo.audioDecoderName : trackInfo.videoDecoderName;
                    if (trackMime == null) {
                        if (initialState == 1) { break; }
                        initialState = 2;
                    } else {
                        if (initialState == 2) { break; }
                        initialState = 1;
                    }
                }
                return;
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExportState)) return false;
        ExportState obj = (ExportState) other;
        // exception is compared by reference while the other object fields use Objects.equals, so
        // two states holding equal but distinct exceptions are unequal.
        if (Objects.equals(this.tracks, obj.tracks)
                && this.startTimeMs == obj.startTimeMs
                && this.endTimeMs == obj.endTimeMs
                && this.width == obj.width
                && this.height == obj.height
                && this.rotation == obj.rotation
                && Objects.equals(this.audioCodec, obj.audioCodec)
                && Objects.equals(this.videoCodec, obj.videoCodec)
                && this.bitrate == obj.bitrate
                && Objects.equals(this.mediaItem, obj.mediaItem)
                && this.audioChannels == obj.audioChannels
                && this.audioSampleRate == obj.audioSampleRate
                && this.videoFrameRate == obj.videoFrameRate
                && Objects.equals(this.audioMime, obj.audioMime)
                && Objects.equals(this.videoMime, obj.videoMime)
                && this.errorCode == obj.errorCode
                && this.exception == obj.exception) return true;
        return false;
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(this.tracks);
        // Casting the long times to int keeps only their low 32 bits; equal states still hash
        // alike because equals compares the full values.
        result = 31 * result + (int) this.startTimeMs;
        result = 31 * result + (int) this.endTimeMs;
        result = 31 * result + this.width;
        result = 31 * result + this.height;
        result = 31 * result + this.rotation;
        result = 31 * result + Objects.hashCode(this.audioCodec);
        result = 31 * result + Objects.hashCode(this.videoCodec);
        result = 31 * result + this.bitrate;
        result = 31 * result + Objects.hashCode(this.mediaItem);
        result = 31 * result + this.audioChannels;
        result = 31 * result + this.audioSampleRate;
        result = 31 * result + this.videoFrameRate;
        result = 31 * result + Objects.hashCode(this.audioMime);
        result = 31 * result + Objects.hashCode(this.videoMime);
        result = 31 * result + this.errorCode;
        result = 31 * result + Objects.hashCode(this.exception);
        return result;
    }

}
