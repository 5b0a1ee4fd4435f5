/*
 * Extracts an image track from a HEIC file by scanning top-level atoms with a small state machine
 * driven by read(). Atom headers are read and other atoms skipped until the meta atom is found;
 * the extractor then declares an image track, stores its format and remembers where the meta
 * payload starts. From there an ImageSampleReader sniffs and reads from that position through a
 * wrapper built from the input and metaPosition, and seek positions it requests are shifted by
 * metaPosition. seek(0) restarts the scan; other seeks reach the sample reader only while item
 * data is being read.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.util.Objects;

public final class HeicExtractor implements Extractor {

  private static final byte STATE_READING_ATOM_HEADER = 0;
  private static final byte STATE_SKIPPING_ATOM = 1;
  private static final byte STATE_READING_META = 2;
  private static final byte STATE_READING_ITEM_DATA = 3;
  private static final byte STATE_ENDED = 4;

  /**
   * Type of the {@code meta} atom.
   */
  private static final int ATOM_META_TYPE = 1836086884;

  public ExtractorInput input;
  public Exchange output;
  public ImageSampleReader sampleReader;
  public AudioSink reader;
  /**
   * One of the STATE_ constants; read() loops until a state returns a result.
   */
  public byte state;
  /**
   * 16 bytes hold the 8-byte header plus the optional 8-byte extended size.
   */
  public final ByteStreamReader scratch;

  /**
   * Start of the boxes or item to pass as input to {@link #sampleReader}.
   */
  public long metaPosition;
  /**
   * Header bytes consumed for the current atom: 0 means a new header must be read, 8 a normal
   * header, 16 one with an extended size.
   */
  public int headerSize;
  public int atomType;

  /**
   * Size of the atom currently being read.
   */
  public long atomSize;

  /** Constructs an instance. */
  public HeicExtractor() {
    scratch = new ByteStreamReader(16);
    metaPosition = -1L;
    state = STATE_READING_ATOM_HEADER;
  }

  @Override
  public boolean sniff(ExtractorInput input) {
    return DataClassBase.sniffFileType(input, true);
  }

  @Override
  public void init(Exchange output) {
    this.output = output;
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekRequest) throws ParserException {
    while (true) {
      byte state = this.state;
      if (state == STATE_READING_ATOM_HEADER) {
        if (headerSize == 0) {
          // Read the atom header: [4 byte size] [4 byte type].
          if (!input.readFullyAllowEnd(scratch.data, 0, 8, true)) {
            Exchange output = this.output;
            output.getClass();
            output.endTracks();
            this.output.seekMap(new FixedDurationSeekMap(-9223372036854775807L));
            this.state = STATE_ENDED;
            return -1;
          }
          headerSize = 8;
          scratch.setPosition(0);
          // The 32-bit size is read unsigned so values above 2^31 stay positive.
          atomSize = scratch.readUnsignedInt();
          atomType = scratch.readInt();
        }

        // A size of 1 means the real size is the 64-bit value in the next eight bytes, placed at
        // offset 8 where the scratch position already sits after the type.
        if (atomSize == 1L) {
          // The extended atom has a 64-bit size field following the four character type.
          input.readFully(scratch.data, 8, 8);
          headerSize += 8;
          atomSize = scratch.readUnsignedLongToLong();
        }
        // Only the meta atom starts image extraction; every other atom is skipped whole.
        if (atomType == ATOM_META_TYPE) {
          long inputPosition = input.getPosition();
          metaPosition = inputPosition;
          long headerLength = headerSize;

          // The entry records the atom start (position minus header), the payload start and the
          // payload length (atomSize minus header); a 100-byte meta atom whose 8-byte header ends
          // at 508 gives start 500, payload 508 and length 92.
          ImageItemEntry itemEntry =
              new ImageItemEntry(
                  0L,
                  inputPosition - headerLength,
                  -9223372036854775807L,
                  inputPosition,
                  atomSize - headerLength);
          Exchange output = this.output;
          output.getClass();
          TrackOutput trackOutput = output.track(1024, 4);
          FormatBuilder formatBuilder = new FormatBuilder();
          formatBuilder.sampleMimeType = TrackTypeUtil.normalizeMimeType("image/heic");
          formatBuilder.metadata = new TimedEntries(new MetadataEntry[]{itemEntry});
          trackOutput.format(new MediaItemInput(formatBuilder));
          this.state = STATE_READING_META;
        } else {
          this.state = STATE_SKIPPING_ATOM;
        }
      } else if (state == STATE_SKIPPING_ATOM) {
        // Only the payload remains to skip because headerSize bytes are already consumed; clearing
        // headerSize makes the next pass read a fresh header.
        input.skipFully((int) (atomSize - headerSize));
        headerSize = 0;
        this.state = STATE_READING_ATOM_HEADER;
      } else if (state == STATE_READING_META) {
        // Created once and reused until seek(0) or release drops it.
        if (sampleReader == null) {
          sampleReader = new ImageSampleReader(ImageDecoderConfig.DEFAULT, 8);
        }
        AudioSink metaReader = reader = new AudioSink(input, metaPosition);
        // If the sample reader does not recognise the meta data, output ends the same way as at
        // end of input.
        if (sampleReader.sniff(metaReader)) {
          sampleReader.init(
              new AudioSink((byte) 5, metaPosition, Objects.requireNonNull(output)));
          this.state = STATE_READING_ITEM_DATA;
        } else {
          Exchange output = this.output;
          output.getClass();
          output.endTracks();
          this.output.seekMap(new FixedDurationSeekMap(-9223372036854775807L));
          this.state = STATE_ENDED;
        }
      } else if (state == STATE_READING_ITEM_DATA) {
        // The wrapper is rebuilt when the caller passes a different input, because the existing
        // one reads from the earlier input.
        if (reader == null || input != this.input) {
          this.input = input;
          reader = new AudioSink(input, metaPosition);
        }
        ImageSampleReader mp4SampleReader = sampleReader;
        mp4SampleReader.getClass();
        int readResult = mp4SampleReader.read(reader, seekRequest);
        // A result of 1 is a seek request; its position is offset by metaPosition before being
        // handed back.
        if (readResult == 1) {
          seekRequest.position += metaPosition;
        }
        return readResult;
      } else if (state == STATE_ENDED) {
        return -1;
      } else {
        io.sentry.m.n();
        return 0;
      }
    }
  }

  @Override
  public void seek(long position, long timeUs) {
    // Seeking to 0 restarts the atom scan and drops the sample reader so it is rebuilt for the
    // meta atom.
    if (position == 0) {
      state = STATE_READING_ATOM_HEADER;
      headerSize = 0;
      metaPosition = -1;
      if (sampleReader != null) {
        sampleReader = null;
      }
    } else if (state == STATE_READING_ITEM_DATA) {
      ImageSampleReader mp4SampleReader = sampleReader;
      mp4SampleReader.getClass();
      mp4SampleReader.seek(position, timeUs);
    }
  }

  @Override
  public void release() {
    if (sampleReader != null) {
      sampleReader.getClass();
      sampleReader = null;
    }
  }
}
