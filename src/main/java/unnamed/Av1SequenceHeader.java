/*
 * Parses an AV1 sequence header from codec-specific data into immutable fields, reading it bit by
 * bit in stream order with a Media3 ParsableBitArray. The constructor does all of the parsing.
 * Each read or skip advances one shared bit cursor, so every conditional read decides where all
 * later fields start. Only values needed later are kept; the rest are skipped by their width.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class Av1SequenceHeader {
    public final int chromaSamplePosition;
    public final boolean decoderModelInfoPresent;
    public final boolean enableCdef;
    public final boolean enableDualFilter;
    public final boolean enableOrderHint;
    public final boolean equalPictureInterval;
    public final boolean frameIdNumbersPresent;
    public final int initialDisplayDelay;
    public final boolean monochrome;
    public final int orderHintBits;
    public final boolean reducedStillPictureHeader;
    public final int seqLevelIdx;
    public final int seqProfile;
    public final int seqTier;
    public final boolean subsamplingX;
    public final boolean subsamplingY;
    public final boolean twelveBit;

    /**
     * Requires csd.index to be 1, otherwise checkArgument throws IllegalArgumentException. The
     * bytes are copied through a read-only view whose position moves on its own, so the caller's
     * buffer keeps its position.
     */
    public Av1SequenceHeader(IndexedBuffer csd) {
        androidx.media3.common.util.Assertions.checkArgument(csd.index == 1);
        ByteBuffer data = csd.buffer;
        byte[] dataBytes = new byte[data.remaining()];
        ByteBuffer mData = data.asReadOnlyBuffer();
        mData.get(dataBytes);
        androidx.media3.common.util.ParsableBitArray br = new androidx.media3.common.util.ParsableBitArray(dataBytes, dataBytes.length);
        this.seqProfile = br.readBits(3);
        br.skipBit();
        int seqLevelIdx = 0;
        int initSeqTier = 0;
        int displayDelay = 0;
        int initialDisplayDelay = 0;
        // When this bit is set the header has its short form: no timing or per-entry data follows,
        // only a 5-bit level, and tier and display delay stay 0.
        this.reducedStillPictureHeader = br.readBit();
        if (this.reducedStillPictureHeader) {
            this.decoderModelInfoPresent = false;
            this.equalPictureInterval = false;
            seqLevelIdx = br.readBits(5);
            initialDisplayDelay = 0;
        } else {
            boolean bufferDelayLengthMinus1Present = br.readBit();
            if (bufferDelayLengthMinus1Present) {
                br.skipBits(64);
                boolean bufferDelayLengthMinus1Present2 = br.readBit();
                if (bufferDelayLengthMinus1Present2) {
                    // variable-length value: count the leading zero bits, then skip that many bits
                    int bufferRemovalTimeLength = 0;
                    while (!br.readBit()) {
                        bufferRemovalTimeLength++;
                    }
                    // A run of 32 or more zeros skips nothing further; e.g. bits 0,0,1 give a
                    // length of 2, and then 2 more bits are skipped.
                    if (bufferRemovalTimeLength < 32) {
                        br.skipBits(bufferRemovalTimeLength);
                    }
                }
                this.decoderModelInfoPresent = br.readBit();
                if (this.decoderModelInfoPresent) {
                    br.skipBits(47);
                }
            } else {
                this.decoderModelInfoPresent = false;
            }
            this.equalPictureInterval = br.readBit();
            // The 5-bit count is one less than the number of entries, since the loop runs while i3
            // <= len2; a count of 0 still reads one entry. Only entry 0 supplies the stored level,
            // tier and display delay; later entries are read just to advance the cursor.
            int len2 = br.readBits(5);
            int i2 = 0;
            while (true) {
                int i3 = i2;
                if (i3 > len2) {
                    break;
                }
                br.skipBits(12);
                if (i3 == 0) {
                    seqLevelIdx = br.readBits(5);
                    // A tier bit exists only for levels above 7; e.g. level 9 reads it, and level
                    // 5 leaves tier at 0.
                    if (seqLevelIdx > 7) {
                        initSeqTier = br.readBit() ? 1 : 0;
                    }
                } else if (br.readBits(5) > 7) {
                    br.skipBit();
                }
                if (this.decoderModelInfoPresent) {
                    br.skipBit();
                }
                if (this.equalPictureInterval && br.readBit()) {
                    if (i3 == 0) {
                        displayDelay = br.readBits(4);
                    } else {
                        br.skipBits(4);
                    }
                }
                i2 = i3 + 1;
            }
            initialDisplayDelay = displayDelay;
        }
        // Each 4-bit value is a dimension's bit width minus one; e.g. 10 skips 11 bits.
        int frameWidthBits = br.readBits(4);
        int frameHeightBits = br.readBits(4);
        br.skipBits(frameWidthBits + 1);
        br.skipBits(frameHeightBits + 1);
        this.frameIdNumbersPresent = this.reducedStillPictureHeader ? false : br.readBit();
        if (this.frameIdNumbersPresent) {
            br.skipBits(4);
            br.skipBits(3);
        }
        br.skipBits(3);
        if (this.reducedStillPictureHeader) {
            this.enableDualFilter = true;
            this.enableOrderHint = true;
            this.orderHintBits = 0;
        } else {
            br.skipBits(4);
            boolean enableOrderHint = br.readBit();
            if (enableOrderHint) {
                br.skipBits(2);
            }
            // A set first bit means true with no further read; otherwise the next bit gives the
            // value. The dual-filter flag is read the same way, and only when this value is true.
            boolean enableOrderHint2 = !br.readBit() ? br.readBit() : true;
            this.enableOrderHint = enableOrderHint2;
            if (enableOrderHint2) {
                this.enableDualFilter = br.readBit() ? true : br.readBit();
            } else {
                this.enableDualFilter = true;
            }
            if (enableOrderHint) {
                // Stored as the read value plus one, e.g. 6 becomes 7; it is 0 when the earlier
                // flag is clear.
                this.orderHintBits = br.readBits(3) + 1;
            } else {
                this.orderHintBits = 0;
            }
        }
        this.seqLevelIdx = seqLevelIdx;
        this.seqTier = initSeqTier;
        this.initialDisplayDelay = initialDisplayDelay;
        br.skipBits(3);
        this.enableCdef = br.readBit();
        // Some bits exist only for certain profiles: twelveBit is read only for profile 2 with the
        // enableCdef bit set, and profile 1 never reads a monochrome bit.
        this.twelveBit = this.seqProfile == 2 && this.enableCdef ? br.readBit() : false;
        this.monochrome = this.seqProfile == 1 ? false : br.readBit();
        byte colorPrimaries = 0;
        byte transferCharacteristics = 0;
        byte matrixCoeffs = 0;
        boolean colorDescriptionPresentFlag = br.readBit();
        if (colorDescriptionPresentFlag) {
            colorPrimaries = (byte) br.readBits(8);
            transferCharacteristics = (byte) br.readBits(8);
            matrixCoeffs = (byte) br.readBits(8);
        }
        if (this.monochrome) {
            br.skipBit();
            this.subsamplingX = true;
            this.subsamplingY = true;
            this.chromaSamplePosition = 0;
        } else if (colorPrimaries == 1 && transferCharacteristics == 13 && matrixCoeffs == 0) {
            this.subsamplingX = false;
            this.subsamplingY = false;
            this.chromaSamplePosition = 0;
        } else {
            br.skipBit();
            // Profile 0 subsamples both axes and profile 1 neither; other profiles read the flags
            // only when twelveBit is set, and otherwise subsample horizontally only.
            if (this.seqProfile == 0) {
                this.subsamplingY = true;
                this.subsamplingX = true;
            } else if (this.seqProfile == 1) {
                this.subsamplingX = false;
                this.subsamplingY = false;
            } else if (this.twelveBit) {
                this.subsamplingX = br.readBit();
                boolean subsamplingY = false;
                if (this.subsamplingX) {
                    subsamplingY = br.readBit();
                }
                this.subsamplingY = subsamplingY;
            } else {
                this.subsamplingX = true;
                this.subsamplingY = false;
            }
            // A 2-bit chroma sample position is read only when both axes are subsampled; otherwise
            // it is 0.
            if (this.subsamplingX && this.subsamplingY) {
                this.chromaSamplePosition = br.readBits(2);
            } else {
                this.chromaSamplePosition = 0;
            }
        }
        br.skipBit();
    }
}
