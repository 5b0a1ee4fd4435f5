package unnamed;

import android.app.Activity;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Callbacks for running LifecycleRegistry related code after all other callbacks for the specific
 * activity are called.
 */
public final class PostActivityCallbacks extends ActivityCallbacksAdapter {
  final ProcessLifecycleOwner owner;

  public PostActivityCallbacks(ProcessLifecycleOwner owner) {
    this.owner = owner;
  }

  @Override
  public void onActivityPostResumed(Activity activity) {
    owner.activityResumed();
  }

  @Override
  public void onActivityPostStarted(Activity activity) {
    // ON_START is sent only for the first started activity after a dispatched ON_STOP, which keeps
    // the start and stop events paired.
    if (++owner.startedCounter == 1 && owner.stopSent) {
      owner.registry.d(LifecycleEvent.ON_START);
      owner.stopSent = false;
    }
  }
}
