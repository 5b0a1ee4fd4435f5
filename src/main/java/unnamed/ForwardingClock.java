/*
 * Relays frame-timing events to the pipeline's frame processor, reading the processor from the
 * owner on every call rather than caching it.
 */
package unnamed;

public final class ForwardingClock implements FrameTimingListener
{
  public final VideoPipeline owner;

  public ForwardingClock(VideoPipeline a)
  {
    owner= a;
  }

  @Override
  public final void onFlush()
  {
    FrameProcessor videoProcessor = owner.videoProcessor;
    // getClass() acts as a null check, so a missing processor throws here before submit runs.
    videoProcessor.getClass();
    // A flush is sent as the value -2 instead of a real stream offset.
    videoProcessor.submit(-2L);
  }

  @Override
  public final void onStreamOffset(long j)
  {
    FrameProcessor videoProcessor = owner.videoProcessor;
    videoProcessor.getClass();
    videoProcessor.submit(j);
  }
}
