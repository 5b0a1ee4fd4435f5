/*
 * Gives typed access to the exercise instructions layout: a NestedScrollView holding an
 * instruction image, a video view inside a container frame, a button, and a header over a linear
 * container. Inflation produces the tree, attaches it to a parent only on request, and passes the
 * root to bind. bind resolves six children by id and takes the scroll view from the root itself.
 * Lookups run in field order and stop at the first missing id, so a binding is returned only with
 * every field set.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mklimek.frameviedoview.FrameVideoView;

import io.sydarix.strong.R;

public final class FragmentExerciseInstructionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView instructionImage;

  @NonNull
  public final FrameVideoView instructionVideo;

  @NonNull
  public final LinearLayout instructionsContainer;

  @NonNull
  public final TextView instructionsHeader;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageButton videoButton;

  @NonNull
  public final FrameLayout videoContainer;

  private FragmentExerciseInstructionsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView instructionImage, @NonNull FrameVideoView instructionVideo,
      @NonNull LinearLayout instructionsContainer, @NonNull TextView instructionsHeader,
      @NonNull NestedScrollView scrollView, @NonNull ImageButton videoButton,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.instructionImage = instructionImage;
    this.instructionVideo = instructionVideo;
    this.instructionsContainer = instructionsContainer;
    this.instructionsHeader = instructionsHeader;
    this.scrollView = scrollView;
    this.videoButton = videoButton;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the layout root rather than the parent. When
    // attachToParent is true, the root is added afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exercise_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseInstructionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.instruction_image;
      ImageView instructionImage = ViewBindings.findChildViewById(rootView, id);
      if (instructionImage == null) {
        break missingId;
      }

      id = R.id.instruction_video;
      FrameVideoView instructionVideo = ViewBindings.findChildViewById(rootView, id);
      if (instructionVideo == null) {
        break missingId;
      }

      id = R.id.instructions_container;
      LinearLayout instructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (instructionsContainer == null) {
        break missingId;
      }

      id = R.id.instructions_header;
      TextView instructionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (instructionsHeader == null) {
        break missingId;
      }

      // scrollView is the root view cast, not a lookup, because findChildViewById only searches
      // the root's children and their descendants. It is therefore the same object that getRoot
      // returns.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.video_button;
      ImageButton videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      return new FragmentExerciseInstructionsBinding((NestedScrollView) rootView, instructionImage,
          instructionVideo, instructionsContainer, instructionsHeader, scrollView, videoButton,
          videoContainer);
    }
    // Reached only after a break, with id set to the failing lookup. If instruction_image and
    // instruction_video were found but instructions_container was not, the message names
    // instructions_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
