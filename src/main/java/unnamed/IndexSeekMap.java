/*
 * A seek map that is always seekable. It maps a time to a byte position by linear interpolation
 * between the stream's start and end positions, and takes the duration from the total sample count
 * and the sample rate.
 */
package unnamed;

import java.math.BigInteger;

public final class IndexSeekMap implements ShareRequest {
  public final SeekableStream source;

  public IndexSeekMap(SeekableStream seekMap) {
    this.source = seekMap;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public SeekPoints getSeekPoints(long positionUs) {
    SeekableStream seekMap = this.source;
    StreamInfo timelineInfo = seekMap.streamInfo;
    // Microseconds to a sample index: 2 s at 44,100 Hz gives 88,200.
    long sampleIndex = (positionUs * timelineInfo.sampleRate) / 1000000L;
    long sampleOffset = seekMap.startPosition;
    // Interpolate the position linearly from the sample index, backing off by a fixed margin.
    long targetOffset = BigInteger.valueOf(sampleIndex)
        .multiply(BigInteger.valueOf(seekMap.endPosition - sampleOffset))
        .divide(BigInteger.valueOf(seekMap.totalSamples))
        .longValue() + sampleOffset
        - 30000L;
    // Clamps to [startPosition, endPosition - 1]. Example: start 1,000, end 1,001,000, 1,000,000
    // samples and index 500,000 give 500,000 + 1,000 - 30,000 = 471,000. BigInteger keeps the
    // product from overflowing a long.
    long clamped = DebugTags.constrain(targetOffset, seekMap.startPosition, seekMap.endPosition - 1L);
    SeekPoint point = new SeekPoint(positionUs, clamped);
    // The same point serves as both bounds, so there is no bracketing pair.
    return new SeekPoints(point, point);
  }

  @Override
  public long getDurationUs() {
    SeekableStream seekMap = this.source;
    StreamInfo timelineInfo = seekMap.streamInfo;
    // Integer division truncates, and a sample rate of zero throws ArithmeticException.
    return (seekMap.totalSamples * 1000000L) / timelineInfo.sampleRate;
  }
}
