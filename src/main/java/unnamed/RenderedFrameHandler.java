/*
 * Receives frame-rendered callbacks from a codec on its own handler and applies them to the owning
 * video renderer. Each message carries a presentation time split across two ints. dispatchFrame
 * rebuilds that time and drops stale callbacks, flags end of stream, or else updates the output
 * format, reports size changes and the first rendered frame, counts the frame, and lets the
 * renderer process it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

import androidx.media3.exoplayer.ExoPlaybackException;

public final class RenderedFrameHandler implements Handler.Callback
{
  public final VideoRenderer owner;
  public final Handler                               handler;

  public RenderedFrameHandler(VideoRenderer renderer, CodecAdapter codecAdapter)
  {
    owner         = renderer;
    handler = DebugTags.createHandler(this);
    // Registration happens after the handler is created, because the codec posts its callbacks to
    // that handler.
    codecAdapter.setOnFrameRenderedListener(this, handler);
  }

  @Override
  public boolean handleMessage(Message msg)
  {
    // Only message 0 is handled; any other message returns false so that it falls through to
    // default handling.
    if (msg.what != 0)
    {
      return false;
    }
    int arg1 = msg.arg1;
    int arg2 = msg.arg2;
    String deviceInfo = DebugTags.DEVICE_INFO;
    // The 64-bit presentation time arrives split across arg1 (high) and arg2 (low).
    dispatchFrame((arg1 & 0xffffffffL) << 32 | 0xffffffffL & arg2);
    return true;
  }

  public void dispatchFrame(long presentationTimeUs)
  {
    final VideoRenderer owner        = this.owner;
    final VideoEventDispatcher            mediaCodecVideoRendererEventListenerEventDispatcher = owner.eventDispatcher;
    // If this handler is no longer the renderer's current one, or the codec is gone, the callback
    // is stale and is ignored.
    if (this != owner.frameHandler || owner.codec == null)
    {
      return;
    }
    if (presentationTimeUs == Long.MAX_VALUE)
    {
      // End-of-stream marker.
      owner.pendingOutputEndOfStream = true;
      return;
    }
    try
    {
      owner.updateOutputFormatForTime(presentationTimeUs);
      VideoSize videoSize = owner.decodedVideoSize;
      // A size is reported only when it is known and differs from the last reported size, so
      // repeated frames of the same size raise no event.
      if (!videoSize.equals(VideoSize.UNKNOWN) && !videoSize.equals(
          owner.reportedVideoSize))
      {
        owner.reportedVideoSize = videoSize;
        mediaCodecVideoRendererEventListenerEventDispatcher.videoSizeChanged(videoSize);
      }
      owner.decoderCounters.renderedOutputBufferCount++;
      FrameReleaseState releaseState = owner.frameReleaseControl;
      // State 3 means a frame has been rendered. Reading the state before setting it makes
      // firstFrame true only on the first callback after the state was something other than 3.
      boolean firstFrame = releaseState.firstFrameState != 3;
      releaseState.firstFrameState = 3;
      releaseState.clock.getClass();
      releaseState.lastReleaseRealtimeUs = DebugTags.msToUs(SystemClock.elapsedRealtime());
      if (firstFrame)
      {
        Surface surface = owner.outputSurface;
        if (surface != null)
        {
          Handler handler = mediaCodecVideoRendererEventListenerEventDispatcher.handler;
          if (handler != null)
          {

            handler.post(new EventRunnable(mediaCodecVideoRendererEventListenerEventDispatcher, surface, SystemClock.elapsedRealtime(), (byte) 2));
          }
          // Set only when a surface exists; without a surface the first frame goes unreported.
          owner.reportedFirstFrame = true;
        }
      }
      owner.onProcessedOutputBuffer(presentationTimeUs);
    } catch (ExoPlaybackException e)
    {
      // The error is stored on the renderer instead of being thrown out of the message callback.
      owner.pendingPlaybackException = e;
    }
  }
}
