/*
 * Debounces text edits: every change cancels any pending callback and the next afterTextChanged
 * schedules it again, so afterTextChangedDelayed fires once, 600 ms after typing stops.
 */
package io.sydarix.strong.common;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

public class DelayedCallbackTextWatcher implements TextWatcher {

  /**
   * Created with no Looper argument, so it posts to the looper of the thread that builds the
   * watcher.
   */
  private Handler handler = new Handler();
  private Runnable runnable;

  public DelayedCallbackTextWatcher(final Callback callback) {
    runnable = new Runnable() {
      public void run() {
        callback.afterTextChangedDelayed();
      }
    };
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Cancels the previous delay so bursts of typing never queue more than one run.
    handler.removeCallbacks(runnable);
  }

  @Override
  public void afterTextChanged(Editable s) {
    handler.postDelayed(runnable, 600);
  }

  public interface Callback {
    public void afterTextChangedDelayed();
  }
}
