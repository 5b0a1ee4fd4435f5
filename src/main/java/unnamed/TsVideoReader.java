/*
 * Splits an H.264 byte stream into NAL units. It collects parameter sets to emit the track format
 * once, hands SEI payloads to a message queue, and tells the sample output where each access unit
 * starts and ends. consume writes all incoming bytes to the track output, then scans for start
 * codes. Bytes before a start code go to feedNalData, and each start code triggers endNalUnit for
 * the previous unit and then startNalUnit for the next. NalSampleReader in pesState holds the
 * per-unit and per-sample state shared by those three methods; slice headers parsed in feedNalData
 * are compared in endNalUnit to decide where samples begin. createTracks must run before consume
 * or flush, because it creates trackOutput and pesState. onSegment sets the time and discontinuity
 * flag used for units that start after it.
 */
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;

public final class TsVideoReader implements StreamPayloadReader {
    /**
     * Total bytes consumed since the last reset; start code positions are derived from it as
     * absolute stream offsets.
     */
    public long bytesRead;
    public String mediaFormatId;
    public SampleOutput trackOutput;
    public NalSampleReader pesState;
    public boolean hasOutputFormat;
    public boolean discontinuityPending;
    public final SeiMessageReader tsContext;
    public final boolean allowNonIdrKeyframes;
    public final boolean detectAccessUnits;
    /**
     * Carries partial start-code matches between consume calls so findNalUnit can detect a start
     * code split across inputs; cleared on reset.
     */
    public final boolean[] prefixFlags;
    public final NalUnitBuffer spsBuffer;
    public final NalUnitBuffer ppsBuffer;
    public final NalUnitBuffer seiBuffer;
    public long lastTimeUs;
    public final ByteStreamReader seiScratch;

    public TsVideoReader(SeiMessageReader tsContext, boolean allowNonIdrKeyframes, boolean detectAccessUnits) {
        this.tsContext = tsContext;
        this.allowNonIdrKeyframes = allowNonIdrKeyframes;
        this.detectAccessUnits = detectAccessUnits;
        this.prefixFlags = new boolean[3];
        // Collect NAL units of type 7 (SPS), 8 (PPS) and 6 (SEI) as they stream through.
        this.spsBuffer = new NalUnitBuffer(7);
        this.ppsBuffer = new NalUnitBuffer(8);
        this.seiBuffer = new NalUnitBuffer(6);
        // This value marks "no time yet". endNalUnit skips emitting a sample whose time still
        // equals it.
        this.lastTimeUs = -9223372036854775807L;
        this.seiScratch = new ByteStreamReader();
    }

    /**
     * offset is the number of bytes in the current input from the new start code onward. prefixLen
     * counts start-code bytes already fed as payload, which the buffers discard. pesPosition is
     * the new start code's absolute position.
     */
    public final void endNalUnit(int offset, int prefixLen, long pesPosition, long timeUs) {
        SeiMessageQueue sampleQueue = this.tsContext.messageQueue;
        // Parameter sets are tracked only until the format is emitted, unless access-unit
        // detection needs them later to parse slice headers.
        if (!this.hasOutputFormat || this.pesState.detectAccessUnits) {
            NalUnitBuffer spsBuffer = this.spsBuffer;
            spsBuffer.endNalUnit(prefixLen);
            NalUnitBuffer ppsBuffer = this.ppsBuffer;
            ppsBuffer.endNalUnit(prefixLen);
            boolean hadOutputFormat = this.hasOutputFormat;
            boolean spsCompleted = spsBuffer.completed;
            if (!hadOutputFormat) {
                // The format is built only once both an SPS and a PPS are complete. Their raw
                // bytes, copied in SPS then PPS order, become the initialization data.
                if (spsCompleted && ppsBuffer.completed) {
                    ArrayList allData = new ArrayList();
                    allData.add(Arrays.copyOf(spsBuffer.data, spsBuffer.length));
                    allData.add(Arrays.copyOf(ppsBuffer.data, ppsBuffer.length));
                    SpsInfo sps = NalUnits.parseSps(spsBuffer.data, 3, spsBuffer.length);
                    int maxReorderFrames = sps.maxNumReorderFrames;
                    // The PPS fields are read in place: two Exp-Golomb ids, one skipped bit, then
                    // the bottom-field pic-order flag.
                    NalBitReader ppsReader = new NalBitReader(ppsBuffer.data, 4, ppsBuffer.length);
                    int ppsId = ppsReader.readUnsignedExpGolomb();
                    int spsId = ppsReader.readUnsignedExpGolomb();
                    ppsReader.skipBit();
                    boolean bottomFieldPicOrderPresent = ppsReader.readBit();
                    PpsInfo pps = new PpsInfo(ppsId, spsId, bottomFieldPicOrderPresent);
                    byte[] startCode = CodecSpecificData.NAL_START_CODE;
                    String format = String.format("", new Object[]{sps.profileIdc, sps.constraintFlags, sps.levelIdc});
                    SampleOutput trackOutput2 = this.trackOutput;
                    FormatBuilder builder = new FormatBuilder();
                    builder.id = this.mediaFormatId;
                    builder.containerMimeType = TrackTypeUtil.normalizeMimeType("video/mp2t");
                    builder.sampleMimeType = TrackTypeUtil.normalizeMimeType("video/avc");
                    builder.codecs = format;
                    builder.width = sps.width;
                    builder.height = sps.height;
                    int colorSpace = sps.colorSpace;
                    int radix = sps.colorRange;
                    int stride = sps.colorTransfer;
                    // The SPS stores bit depths minus 8, so a stored 0 becomes an 8-bit depth.
                    int paddedWidth = sps.bitDepthLumaMinus8 + 8;
                    int paddedHeight = sps.bitDepthChromaMinus8 + 8;
                    builder.colorInfo = new VideoColorInfo(colorSpace, radix, stride, null, paddedWidth, paddedHeight);
                    builder.pixelWidthHeightRatio = sps.pixelWidthHeightRatio;
                    builder.initializationData = allData;
                    builder.maxNumReorderSamples = maxReorderFrames;
                    trackOutput2.format(new MediaFormat(builder));
                    this.hasOutputFormat = true;
                    // Bounds the SEI queue by the stream's reorder depth.
                    sampleQueue.setMaxSize(maxReorderFrames);
                    // Stored by id so feedNalData can later look up the PPS named in a slice
                    // header and then that PPS's SPS.
                    this.pesState.spsById.append(sps.seqParameterSetId, sps);
                    this.pesState.ppsById.append(ppsId, pps);
                    // Cleared so the next parameter set of each type is collected from scratch.
                    spsBuffer.reset();
                    ppsBuffer.reset();
                }
            } else if (spsCompleted) {
                SpsInfo sps = NalUnits.parseSps(spsBuffer.data, 3, spsBuffer.length);
                sampleQueue.setMaxSize(sps.maxNumReorderFrames);
                this.pesState.spsById.append(sps.seqParameterSetId, sps);
                spsBuffer.reset();
            } else if (ppsBuffer.completed) {
                NalBitReader ppsReader = new NalBitReader(ppsBuffer.data, 4, ppsBuffer.length);
                int ppsId = ppsReader.readUnsignedExpGolomb();
                int spsId = ppsReader.readUnsignedExpGolomb();
                ppsReader.skipBit();
                boolean bottomFieldPicOrderPresent = ppsReader.readBit();
                PpsInfo pps = new PpsInfo(ppsId, spsId, bottomFieldPicOrderPresent);
                this.pesState.ppsById.append(ppsId, pps);
                ppsBuffer.reset();
            }
        }
        // For a complete SEI unit, emulation-prevention bytes are removed, the first four bytes
        // are skipped, and the payload is queued with the unit's time.
        if (this.seiBuffer.endNalUnit(prefixLen)) {
            byte[] bArr = this.seiBuffer.data;
            int unescapedLength = NalUnits.unescapeStream(this.seiBuffer.length, bArr);
            ByteStreamReader seiScratch2 = this.seiScratch;
            seiScratch2.reset(unescapedLength, this.seiBuffer.data);
            seiScratch2.setPosition(4);
            sampleQueue.add(timeUs, seiScratch2);
        }
        NalSampleReader reader = this.pesState;
        boolean hasOutputFormat2 = this.hasOutputFormat;
        // Ends the pending sample unless the new slice still belongs to the same access unit.
        endSample:
        {
            // An access unit delimiter (type 9) always ends the pending sample, and so does any
            // unit whose slice header is missing or differs.
            if (reader.nalUnitType != 9) {
                if (!reader.detectAccessUnits) {
                    break endSample;
                }
                SliceHeader current = reader.sliceHeader;
                SliceHeader previous = reader.previousSliceHeader;
                if (!current.isComplete) {
                    break endSample;
                }
                // The new slice continues the same picture only if frame number, PPS id and field
                // flags match. The ref idc values must both be zero or both be nonzero. The pic
                // order fields for the stream's order type must match, and so must the IDR flag
                // and id.
                if (previous.isComplete) {
                    SpsInfo currentSps = current.sps;
                    currentSps.getClass();
                    SpsInfo previousSps = previous.sps;
                    previousSps.getClass();
                    int previousPocType = previousSps.picOrderCountType;
                    if (current.frameNum == previous.frameNum
                            && current.picParameterSetId == previous.picParameterSetId
                            && current.fieldPicFlag == previous.fieldPicFlag
                            && (!current.bottomFieldFlagPresent || !previous.bottomFieldFlagPresent
                                    || current.bottomFieldFlag == previous.bottomFieldFlag)) {
                        int currentRefIdc = current.nalRefIdc;
                        int previousRefIdc = previous.nalRefIdc;
                        if (currentRefIdc == previousRefIdc || currentRefIdc != 0 && previousRefIdc != 0) {
                            int currentPocType = currentSps.picOrderCountType;
                            if ((currentPocType != 0 || previousPocType != 0
                                    || current.picOrderCntLsb == previous.picOrderCntLsb
                                            && current.deltaPicOrderCntBottom == previous.deltaPicOrderCntBottom)
                                    && (currentPocType != 1 || previousPocType != 1
                                            || current.deltaPicOrderCnt0 == previous.deltaPicOrderCnt0
                                                    && current.deltaPicOrderCnt1 == previous.deltaPicOrderCnt1)) {
                                boolean currentIdr = current.idrPicFlag;
                                if (currentIdr == previous.idrPicFlag && (!currentIdr || current.idrPicId == previous.idrPicId)) {
                                    break endSample;
                                }
                            }
                        }
                    }
                }
            }
            // Metadata is emitted only once the format exists and a sample is open. The sample
            // ends where the unit just finished began, so its size is nalStart minus
            // samplePosition. For example, a sample starting at 1000 with the unit starting at
            // 1500 has size 500.
            if (hasOutputFormat2 && reader.readingSample) {
                long nalStart = reader.nalUnitStartPosition;
                // Counts bytes already given to the output after the sample's end: the finished
                // unit plus the rest of this input. For example, nalStart 1500, pesPosition 1800
                // and offset 200 give 500.
                int sampleOffset = offset + (int) (pesPosition - nalStart);
                long sampleTime = reader.sampleTimeUs;
                if (sampleTime != -9223372036854775807L) {
                    long samplePosition = reader.samplePosition;
                    // A sample of zero length is not reported.
                    if (nalStart != samplePosition) {
                        int flags = reader.sampleIsKeyframe ? 1 : 0;
                        reader.output.sampleMetadata(sampleTime, flags, (int) (nalStart - samplePosition), sampleOffset, null);
                    }
                }
            }
            // The finished unit opens the next sample, taking its position and time, and the
            // keyframe flag starts over.
            reader.samplePosition = reader.nalUnitStartPosition;
            reader.sampleTimeUs = reader.nalUnitTimeUs;
            reader.sampleIsKeyframe = false;
            reader.readingSample = true;
        }
        boolean z4;
        if (reader.allowNonIdrKeyframes) {
            SliceHeader header = reader.sliceHeader;
            z4 = header.hasSliceType && (header.sliceType == 7 || header.sliceType == 2);
        } else {
            z4 = reader.randomAccessIndicator;
        }
        int nalType = reader.nalUnitType;
        // An IDR unit (type 5) always counts as a keyframe, while a non-IDR slice (type 1) counts
        // only if the check above passed. OR-ing the result marks the whole sample.
        boolean startsKeyframe = nalType == 5 || z4 && nalType == 1;
        boolean isKeyframe = reader.sampleIsKeyframe = reader.sampleIsKeyframe | startsKeyframe;
        // Sets a type none of the checks above match, so an extra endNalUnit call before the next
        // startNalUnit neither ends a sample nor marks a keyframe.
        reader.nalUnitType = 24;
        if (isKeyframe) {
            // A keyframe clears the pending discontinuity, so later units no longer carry the
            // random access indicator.
            this.discontinuityPending = false;
        }
    }

    /**
     * The third argument is an end index, not a count, and every caller passes a position in data.
     */
    public final void feedNalData(byte[] data, int offset, int length) {
        if (!this.hasOutputFormat || this.pesState.detectAccessUnits) {
            this.spsBuffer.appendData(data, offset, length);
            this.ppsBuffer.appendData(data, offset, length);
        }
        this.seiBuffer.appendData(data, offset, length);
        NalSampleReader reader = this.pesState;
        SparseArray sparseArray = reader.ppsById;
        NalBitReader bitReader = reader.bitReader;
        // Active only while startNalUnit has begun collecting a slice header that is not yet
        // parsed.
        if (reader.isFilling) {
            int newLen = length - offset;
            int needed = reader.bufferLength + newLen;
            if (reader.buffer.length < needed) {
                // Grows to twice the needed size, so repeated small appends do not copy the buffer
                // each time.
                reader.buffer = Arrays.copyOf(reader.buffer, needed * 2);
            }
            System.arraycopy(data, offset, reader.buffer, reader.bufferLength, newLen);
            reader.bufferLength += newLen;
            // The header is parsed again from the start of the collected bytes on each call. An
            // early return leaves isFilling set, so the next call retries with more data.
            bitReader.data = reader.buffer;
            bitReader.byteOffset = 0;
            bitReader.bitOffset = 0;
            bitReader.byteLimit = reader.bufferLength;
            bitReader.skippedBytes = 0;
            bitReader.checkOffset();
            // The first byte is the NAL header: one skipped bit, two bits stored as nalRefIdc, and
            // five bits skipped for the type that is already known.
            if (bitReader.canReadBits(8)) {
                bitReader.skipBit();
                int sliceType = bitReader.readBits(2);
                bitReader.skipBits(5);
                if (bitReader.canReadExpGolomb()) {
                    bitReader.readUnsignedExpGolomb();
                    if (bitReader.canReadExpGolomb()) {
                        int pictureParameterSetId = bitReader.readUnsignedExpGolomb();
                        // Without access-unit detection, only the value stored as the slice type
                        // is needed, so parsing stops here.
                        if (!reader.detectAccessUnits) {
                            reader.isFilling = false;
                            reader.sliceHeader.sliceType = pictureParameterSetId;
                            reader.sliceHeader.hasSliceType = true;
                            return;
                        } else if (bitReader.canReadExpGolomb()) {
                            int picParamSetId = bitReader.readUnsignedExpGolomb();
                            // A PPS id that has not been seen stops parsing for this unit, leaving
                            // the header incomplete, which endNalUnit treats as a new sample.
                            if (sparseArray.indexOfKey(picParamSetId) < 0) {
                                reader.isFilling = false;
                                return;
                            }
                            PpsInfo pps = (PpsInfo) sparseArray.get(picParamSetId);
                            SpsInfo sps = (SpsInfo) reader.spsById.get(pps.seqParameterSetId);
                            // With separate colour planes, two extra bits come before frame_num
                            // and are skipped.
                            if (sps.separateColorPlaneFlag) {
                                if (!bitReader.canReadBits(2)) {
                                    return;
                                }
                                bitReader.skipBits(2);
                            }
                            if (bitReader.canReadBits(sps.frameNumLength)) {
                                int frameNum = bitReader.readBits(sps.frameNumLength);
                                boolean bottomFieldFlagPresent = false;
                                boolean fieldPicFlag = false;
                                boolean bottomFieldFlag = false;
                                // The field flag is present only when the SPS allows field coding,
                                // and the bottom field flag only for field pictures.
                                if (!sps.frameMbsOnlyFlag) {
                                    if (!bitReader.canReadBits(1)) {
                                        return;
                                    }
                                    fieldPicFlag = bitReader.readBit();
                                    if (fieldPicFlag) {
                                        if (!bitReader.canReadBits(1)) {
                                            return;
                                        }
                                        bottomFieldFlag = bitReader.readBit();
                                        bottomFieldFlagPresent = true;
                                    }
                                }
                                boolean idrPicFlag = reader.nalUnitType == 5;
                                int idrPicId = 0;
                                if (idrPicFlag) {
                                    if (!bitReader.canReadExpGolomb()) {
                                        return;
                                    }
                                    idrPicId = bitReader.readUnsignedExpGolomb();
                                }
                                int picOrderCntLsb = 0;
                                int deltaPicOrderCntBottom2 = 0;
                                int deltaPicOrderCnt0 = 0;
                                int deltaPicOrderCnt1 = 0;
                                // Which pic order fields appear depends on the SPS order type. For
                                // type 1 they appear only when the deltas are not always zero, and
                                // the second delta needs the PPS bottom-field flag on a frame
                                // picture.
                                if (sps.picOrderCountType == 0) {
                                    if (!bitReader.canReadBits(sps.picOrderCntLsbLength)) {
                                        return;
                                    }
                                    picOrderCntLsb = bitReader.readBits(sps.picOrderCntLsbLength);
                                    if (pps.bottomFieldPicOrderInFramePresent && !fieldPicFlag) {
                                        if (!bitReader.canReadExpGolomb()) {
                                            return;
                                        }
                                        deltaPicOrderCntBottom2 = bitReader.readSignedExpGolomb();
                                    }
                                } else if (sps.picOrderCountType == 1 && !sps.deltaPicOrderAlwaysZeroFlag) {
                                    if (!bitReader.canReadExpGolomb()) {
                                        return;
                                    }
                                    deltaPicOrderCnt0 = bitReader.readSignedExpGolomb();
                                    if (pps.bottomFieldPicOrderInFramePresent && !fieldPicFlag) {
                                        if (!bitReader.canReadExpGolomb()) {
                                            return;
                                        }
                                        deltaPicOrderCnt1 = bitReader.readSignedExpGolomb();
                                    }
                                }
                                reader.sliceHeader.sps = sps;
                                reader.sliceHeader.nalRefIdc = sliceType;
                                reader.sliceHeader.sliceType = pictureParameterSetId;
                                reader.sliceHeader.frameNum = frameNum;
                                reader.sliceHeader.picParameterSetId = picParamSetId;
                                reader.sliceHeader.fieldPicFlag = fieldPicFlag;
                                reader.sliceHeader.bottomFieldFlagPresent = bottomFieldFlagPresent;
                                reader.sliceHeader.bottomFieldFlag = bottomFieldFlag;
                                reader.sliceHeader.idrPicFlag = idrPicFlag;
                                reader.sliceHeader.idrPicId = idrPicId;
                                reader.sliceHeader.picOrderCntLsb = picOrderCntLsb;
                                reader.sliceHeader.deltaPicOrderCntBottom = deltaPicOrderCntBottom2;
                                reader.sliceHeader.deltaPicOrderCnt0 = deltaPicOrderCnt0;
                                reader.sliceHeader.deltaPicOrderCnt1 = deltaPicOrderCnt1;
                                // Marking the header complete makes it eligible for the
                                // same-picture comparison in endNalUnit.
                                reader.sliceHeader.isComplete = true;
                                reader.sliceHeader.hasSliceType = true;
                                reader.isFilling = false;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void consume(ByteStreamReader input) {
        // Throws if createTracks has not run yet.
        this.trackOutput.getClass();
        String str = DebugTags.TAG;
        int offset = input.position;
        int limit = input.limit;
        byte[] data = input.data;
        // bytesRead is advanced before scanning, so bytesRead minus the bytes from a start code to
        // limit gives that start code's absolute position. For example, 10000 read with 300
        // remaining gives position 9700.
        this.bytesRead += (long) input.bytesLeft();
        // The whole input goes to the output before any boundaries are known, and sample metadata
        // later refers back to these bytes by offset.
        this.trackOutput.sampleData(input.bytesLeft(), input);
        while (true) {
            int startNalPosition = NalUnits.findNalUnit(data, offset, limit, this.prefixFlags);
            if (startNalPosition == limit) {
                feedNalData(data, offset, limit);
                return;
            }
            // The NAL type is the low five bits of the byte after the three-byte start code.
            int nalUnitType = data[startNalPosition + 3] & 31;
            int startCodeLength;
            // A zero byte before the three-byte start code makes it a four-byte one.
            if (startNalPosition > 0 && data[startNalPosition - 1] == 0) {
                startNalPosition--;
                startCodeLength = 4;
            } else {
                startCodeLength = 3;
            }
            int lengthToStartNalUnit = startNalPosition - offset;
            int nalUnitLength = 0;
            if (lengthToStartNalUnit > 0) {
                feedNalData(data, offset, startNalPosition);
            }
            int bytesWritten = limit - startNalPosition;
            long pesPosition = this.bytesRead - ((long) bytesWritten);
            // Negative when findNalUnit reports a start code that began before offset, in data
            // already fed as payload; that many bytes are passed on to be discarded.
            if (lengthToStartNalUnit < 0) {
                nalUnitLength = -lengthToStartNalUnit;
            }
            endNalUnit(bytesWritten, nalUnitLength, pesPosition, this.lastTimeUs);
            startNalUnit(nalUnitType, pesPosition, this.lastTimeUs);
            // Scanning resumes after the start code, so the NAL header byte is fed as payload of
            // the new unit.
            offset = startNalPosition + startCodeLength;
        }
    }

    @Override
    public final void resetState() {
        this.bytesRead = 0;
        this.discontinuityPending = false;
        this.lastTimeUs = -9223372036854775807L;
        NalUnits.clearPrefixFlags(this.prefixFlags);
        this.spsBuffer.reset();
        this.ppsBuffer.reset();
        this.seiBuffer.reset();
        this.tsContext.messageQueue.flush(0);
        NalSampleReader reader = this.pesState;
        // pesState is null until createTracks runs, so a reset before then skips the reader.
        if (reader != null) {
            reader.isFilling = false;
            reader.readingSample = false;
            SliceHeader settings = reader.sliceHeader;
            settings.hasSliceType = false;
            settings.isComplete = false;
        }
    }

    @Override
    public final void flush() {
        this.trackOutput.getClass();
        String str = DebugTags.TAG;
        SeiMessageQueue sampleQueue = this.tsContext.messageQueue;
        // Ends the current unit, then starts and ends a fake delimiter (type 9) at the current
        // position, which forces the pending sample to be emitted.
        sampleQueue.flush(0);
        endNalUnit(0, 0, this.bytesRead, this.lastTimeUs);
        startNalUnit(9, this.bytesRead, this.lastTimeUs);
        endNalUnit(0, 0, this.bytesRead, this.lastTimeUs);
    }

    @Override
    public final void onSegment(long j, int i) {
        this.lastTimeUs = j;
        // The flag bit with value 2 sets a pending discontinuity, and OR keeps it set until a
        // keyframe clears it.
        this.discontinuityPending |= (i & 2) != 0;
    }

    @Override
    public final void createTracks(TrackProvider trackProvider, TrackIdSource idGenerator) {
        // A new id is generated before the format id and track id are read, and the SEI context
        // gets its own tracks from the same source afterwards.
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        this.mediaFormatId = idGenerator.formatId;
        idGenerator.checkInitialized();
        this.trackOutput = trackProvider.track(idGenerator.trackId, 2);
        this.pesState = new NalSampleReader(this.trackOutput, this.allowNonIdrKeyframes, this.detectAccessUnits);
        this.tsContext.createTracks(trackProvider, idGenerator);
    }

    /**
     * prefixLen receives the NAL unit type; j is the start code's absolute position and j2 its
     * time.
     */
    public final void startNalUnit(int prefixLen, long j, long j2) {
        if (!this.hasOutputFormat || this.pesState.detectAccessUnits) {
            this.spsBuffer.startNalUnit(prefixLen);
            this.ppsBuffer.startNalUnit(prefixLen);
        }
        this.seiBuffer.startNalUnit(prefixLen);
        NalSampleReader reader = this.pesState;
        boolean discontinuity = this.discontinuityPending;
        reader.nalUnitType = prefixLen;
        reader.nalUnitTimeUs = j2;
        reader.nalUnitStartPosition = j;
        reader.randomAccessIndicator = discontinuity;
        // For slice types that need parsing, the headers are swapped so the current one becomes
        // previous. The recycled object is cleared and collection restarts from an empty buffer.
        if ((reader.allowNonIdrKeyframes && prefixLen == 1)
                || (reader.detectAccessUnits && (prefixLen == 5 || prefixLen == 1 || prefixLen == 2))) {
            SliceHeader settings = reader.previousSliceHeader;
            reader.previousSliceHeader = reader.sliceHeader;
            reader.sliceHeader = settings;
            settings.hasSliceType = false;
            settings.isComplete = false;
            reader.bufferLength = 0;
            reader.isFilling = true;
        }
    }
}
