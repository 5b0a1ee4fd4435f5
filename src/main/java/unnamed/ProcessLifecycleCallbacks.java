/*
 * Feeds activity lifecycle callbacks into the ProcessLifecycleOwner's counters and flags so it can
 * emit process-wide events. Before each activity is created, PostActivityCallbacks is registered
 * on that activity. Stopping and pausing here decrement the started and resumed counters.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

public final class ProcessLifecycleCallbacks extends ActivityCallbacksAdapter {
  final ProcessLifecycleOwner owner;

  public ProcessLifecycleCallbacks(ProcessLifecycleOwner owner) {
    this.owner = owner;
  }

  @Override
  public void onActivityPreCreated(
      Activity activity, Bundle savedInstanceState) {
    ActivityRegistrar.register(
        activity, new PostActivityCallbacks(owner));
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // Below API 29, the activity's report fragment is found by its tag and given the owner's
    // initialization listener.
    if (Build.VERSION.SDK_INT < 29) {
      int mode = ReportingFragment.mode;
      Fragment fragment = activity.getFragmentManager()
          .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
      ((ReportingFragment) fragment).processListener = owner.initializationListener;
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
    // ON_STOP fires only when the last started activity stops after a pause was already sent.
    // Setting stopSent lets the post-start callback send ON_START when an activity starts again.
    if (--owner.startedCounter == 0 && owner.pauseSent) {
      owner.registry.d(LifecycleEvent.ON_STOP);
      owner.stopSent = true;
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    // When the last resumed activity pauses, the owner's delayed pause runnable is posted to run
    // 700 ms later instead of acting at once.
    if (--owner.resumedCounter == 0) {
      owner.handler.postDelayed(owner.delayedPauseRunnable, 700L);
    }
  }
}
