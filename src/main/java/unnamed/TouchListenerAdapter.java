/*
 * Touch listener whose behaviour depends on kind. Kind 0 keeps a copy of the latest move event
 * while the recorder is recording, kind 1 delegates to a dispatcher and returns its result, and
 * any other kind tracks the timing of taps on release.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public final class TouchListenerAdapter implements View.OnTouchListener
{
  public final byte          kind;
  public final Object target;

  public TouchListenerAdapter(Object obj, byte b)
  {
    this.kind = b;
    this.target =obj ;
  }

  public final boolean onTouch(View view, MotionEvent motionEvent)
  {
    switch (this.kind)
    {
      case 0:
        MoveEventRecorder recorder = (MoveEventRecorder) this.target;
        if (recorder.recording && motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE)
        {
          MotionEvent previous = recorder.lastMoveEvent;
          if (previous != null)
          {
            // The previous copy is recycled before it is replaced, because MotionEvent.obtain
            // hands out a new pooled event each time.
            previous.recycle();
          }
          recorder.lastMoveEvent = MotionEvent.obtain(motionEvent);
        }
        // Returns false so the view still receives the event.
        return false;
      case 1:
        return ((Boolean) ((LambdaDispatcher) this.target).invoke(view, motionEvent)).booleanValue();
      default:
        TapTracker tracker = (TapTracker) this.target;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP)
        {
          long uptimeMillis = SystemClock.uptimeMillis() - tracker.lastUpTime;
          // An up event more than 300 ms after the previous one, or a negative gap, clears the
          // rapid flag before onTapUp runs. For example, a 120 ms gap keeps it true.
          if (uptimeMillis < 0 || uptimeMillis > 300L)
          {
            tracker.rapidTap = false;
          }
          tracker.onTapUp();
          tracker.rapidTap = true;
          tracker.lastUpTime = SystemClock.uptimeMillis();
        }
        return false;
    }
  }
}
