// Stand-in for R8-renamed internals of media3 (the Matroska extractor's parsing state) that merged program code reads (not served under this name).
package unnamed;

import android.util.SparseArray;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;
import java.io.IOException;

/**
 * Keeps Matroska and WebM parsing state in public fields, with checks that throw ParserException
 * when an element appears outside its parent and helpers that read into scratch and hand samples
 * to a track's output.
 */
public class MkvExtractor {
    public ExtractorOutput output;
    public final MkvVarintReader varintReader = new MkvVarintReader();
    public final SparseArray<MkvTrack> tracks = new SparseArray<>();
    public final ParsableByteArray scratch = new ParsableByteArray(4);
    public final ParsableByteArray seekEntryIdBytes = new ParsableByteArray(4);
    public final ParsableByteArray blockAdditionalData = new ParsableByteArray();
    /** Bytes that open block-additional data the extractor drops unless retainPrefixedData. */
    public byte[] blockAdditionalPrefix = new byte[0];
    public boolean retainPrefixedData;

    public boolean isWebm;
    public long segmentContentPosition = -1L;
    public long segmentContentSize = -1L;
    public long timecodeScale = -9223372036854775807L;
    public MkvTrack currentTrack;
    public MkvChapter currentChapter;
    public final SparseArray<MkvChapter> chapters = new SparseArray<>();
    public boolean seekMapSent;
    public int seekEntryId = -1;
    public long seekEntryPosition = -1L;
    public long cuesContentPosition = -1L;
    public boolean cuesStarted;
    public boolean cuesSeekDone;
    public boolean seekForCuesPending;
    public long cueTimeUs = -9223372036854775807L;
    public int cueTrackNumber = -1;
    public long cueClusterPosition = -1L;
    public long cueRelativePosition = -1L;
    public long clusterTimecodeUs = -9223372036854775807L;
    public boolean inCluster;

    public int blockState;
    public long blockTimeUs;
    public long blockDurationUs;
    public int blockSampleIndex;
    public int blockSampleCount;
    public int[] blockSampleSizes;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public int blockFlags;
    public int blockAdditionalId;
    public boolean blockHasReferenceBlock;
    public long blockDiscardPadding;

    public void assertInTrackEntry(int id) throws ParserException {
        if (currentTrack == null) {
            throw ParserException.createForMalformedContainer("Element " + id + " must be in a TrackEntry", null);
        }
    }

    public void assertInCues(int id) throws ParserException {
        if (!cuesStarted) {
            throw ParserException.createForMalformedContainer("Element " + id + " must be in a Cues", null);
        }
    }

    public MkvChapter chapterFor(int id) throws ParserException {
        if (currentChapter == null) {
            throw ParserException.createForMalformedContainer("Element " + id + " must be in a ChapterAtom", null);
        }
        return currentChapter;
    }

    public void onClusterStart() {
        inCluster = true;
    }

    public long scaleTimecodeToUs(long timecode) throws ParserException {
        if (timecodeScale == -9223372036854775807L) {
            throw ParserException.createForMalformedContainer("Can't scale timecode prior to timecodeScale being set.", null);
        }
        return timecode * timecodeScale / 1000L;
    }

    /** Reads into scratch until it holds requiredLength bytes. */
    public void readScratch(ExtractorInput input, int requiredLength) throws IOException {
        if (scratch.limit() >= requiredLength) {
            return;
        }
        if (scratch.capacity() < requiredLength) {
            scratch.ensureCapacity(Math.max(scratch.capacity() * 2, requiredLength));
        }
        input.readFully(scratch.getData(), scratch.limit(), requiredLength - scratch.limit());
        scratch.setLimit(requiredLength);
    }

    /** Passes size bytes of the sample to the track's output; returns the bytes written. */
    public int writeSampleData(ExtractorInput input, MkvTrack track, int size, boolean isBlockGroup) throws IOException {
        // In this stub, isBlockGroup is ignored and the sample bytes go to the output unchanged.
        // Media3's MatroskaExtractor also writes encryption signal bytes, rewrites NAL length
        // prefixes and handles subtitle and block-additional data here.
        int written = 0;
        while (written < size) {
            written += track.output.sampleData(input, size - written, false);
        }
        return written;
    }

    public void commitSample(MkvTrack track, long timeUs, int flags, int size, int offset) {
        track.output.sampleMetadata(timeUs, flags, size, offset, track.cryptoData);
    }
}
