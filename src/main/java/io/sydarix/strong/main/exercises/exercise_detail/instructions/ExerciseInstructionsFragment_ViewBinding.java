/*
 * Binds the instructions fragment's scroll view, header text, image, video frame, video button,
 * FrameVideoView player and instruction list container from its root view, and clears them in
 * unbind. The fragment holds these seven references only between the constructor and unbind, so
 * code that reads them after unbind gets null. Both methods must list the same fields.
 */
package io.sydarix.strong.main.exercises.exercise_detail.instructions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mklimek.frameviedoview.FrameVideoView;

import io.sydarix.strong.R;

public class ExerciseInstructionsFragment_ViewBinding<T extends ExerciseInstructionsFragment> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. Each lookup throws when its id is missing from source or names a
   * view of a different class, so the layout must contain all seven ids.
   */
  @UiThread
  public ExerciseInstructionsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.instructionsHeader = Utils.findRequiredViewAsType(source, R.id.instructions_header, "field 'instructionsHeader'", TextView.class);
    target.instructionImage = Utils.findRequiredViewAsType(source, R.id.instruction_image, "field 'instructionImage'", ImageView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", FrameLayout.class);
    target.videoButton = Utils.findRequiredViewAsType(source, R.id.video_button, "field 'videoButton'", ImageButton.class);
    target.instructionVideo = Utils.findRequiredViewAsType(source, R.id.instruction_video, "field 'instructionVideo'", FrameVideoView.class);
    target.instructionsContainer = Utils.findRequiredViewAsType(source, R.id.instructions_container, "field 'instructionsContainer'", LinearLayout.class);
  }

  /**
   * Overriding subclasses must call this method. Afterwards every bound field is null, and calling
   * it again throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;
    target.instructionsHeader = null;
    target.instructionImage = null;
    target.videoContainer = null;
    target.videoButton = null;
    target.instructionVideo = null;
    target.instructionsContainer = null;

    this.target = null;
  }
}
