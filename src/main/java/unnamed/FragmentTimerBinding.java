/*
 * Looks up the workout-time dialog's views by id once and keeps them as typed fields, so the
 * dialog's code reads them without its own lookups. inflate builds the layout and passes its root
 * to bind. bind searches for the eight children in a fixed order. It returns a binding only when
 * it finds all of them, and otherwise throws with the name of the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

/**
 * Binds the workout-time dialog (TimerDialogFragment): the start and end time texts, the running
 * switch with its label and row, the elapsed time, and the cancel and save buttons.
 */
public final class FragmentTimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View automatic;

  @NonNull
  public final TextView automaticTextView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView running;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final CompoundButton switchRunning;

  private FragmentTimerBinding(@NonNull View rootView, @NonNull View automatic, @NonNull TextView automaticTextView, @NonNull Button cancel, @NonNull TextView endTime, @NonNull TextView running, @NonNull Button save, @NonNull TextView startTime, @NonNull CompoundButton switchRunning) {
    this.rootView = rootView;
    this.automatic = automatic;
    this.automaticTextView = automaticTextView;
    this.cancel = cancel;
    this.endTime = endTime;
    this.running = running;
    this.save = save;
    this.startTime = startTime;
    this.switchRunning = switchRunning;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so the parent can still supply layout
    // params. The root is then added by hand, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    // For example, if end_time is absent, id holds R.id.end_time even though cancel was found.
    int id;
    // Any lookup that returns null leaves this block early and skips the return, so control
    // reaches the throw below. Only a full set of views reaches the constructor.
    missingId: {
      id = R.id.automatic;
      View automatic = ViewBindings.findChildViewById(rootView, id);
      if (automatic == null) {
        break missingId;
      }

      id = R.id.automatic_text_view;
      TextView automaticTextView = ViewBindings.findChildViewById(rootView, id);
      if (automaticTextView == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.running;
      TextView running = ViewBindings.findChildViewById(rootView, id);
      if (running == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.switch_running;
      CompoundButton switchRunning = ViewBindings.findChildViewById(rootView, id);
      if (switchRunning == null) {
        break missingId;
      }

      return new FragmentTimerBinding(rootView, automatic, automaticTextView, cancel, endTime, running, save, startTime, switchRunning);
    }
    // getResourceName gives the id in its package:type/name form, which is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
