/*
 * Shows an exercise's instructions as numbered steps, plus a demo video or, failing that, an
 * image, each found among app resources by a name built from the exercise's object id.
 * onCreateView reads the exercise from the host, fills the steps, tries the video, falls back to
 * the image, and then adds a scroll listener that slides the media at half speed. The MediaPlayer
 * arrives asynchronously through the video view's listener and is kept in videoPlayer, which the
 * play button and onPause then use.
 */
package io.sydarix.strong.main.exercises.exercise_detail.instructions;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.mklimek.frameviedoview.FrameVideoView;
import com.mklimek.frameviedoview.FrameVideoViewListener;

import io.sentry.Sentry;
import io.sydarix.strong.R;
import io.sydarix.strong.common.BaseFragment;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.util.UIUtil;

public class ExerciseInstructionsFragment extends BaseFragment {

    private Callback callback;
    /**
     * Stays null until the video view reports that it is prepared; onPause checks for null before
     * using it.
     */
    private MediaPlayer videoPlayer;
    private Exercise exercise;

    NestedScrollView scrollView;
    TextView instructionsHeader;
    ImageView instructionImage;
    FrameLayout videoContainer;
    ImageButton videoButton;
    FrameVideoView instructionVideo;
    LinearLayout instructionsContainer;

    public static ExerciseInstructionsFragment newInstance() {
        return new ExerciseInstructionsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_instructions, container, false);

        this.scrollView = view.findViewById(R.id.scroll_view);
        this.instructionsHeader = view.findViewById(R.id.instructions_header);
        this.instructionImage = view.findViewById(R.id.instruction_image);
        this.videoContainer = view.findViewById(R.id.video_container);
        this.videoButton = view.findViewById(R.id.video_button);
        this.instructionVideo = view.findViewById(R.id.instruction_video);
        this.instructionsContainer = view.findViewById(R.id.instructions_container);

        // callback is set in onAttach, so this relies on the fragment being attached when the view
        // is created.
        exercise = callback.getExercise();
        setInstructionTexts(exercise.getInstructions());

        // Init video. If there is no video inflate image instead
        if (!initVideo()) {
            initImage();
        }

        // Slide the media element up when scrolling down the view for a collapsing effect.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (instructionImage == null) {
                return;
            }

            if (instructionImage.getVisibility() == View.VISIBLE) {
                // Integer division moves the media at half the scroll distance; for example,
                // scrollY 301 gives a translation of 150.
                instructionImage.setTranslationY(scrollY / 2);
            } else if (instructionVideo.getVisibility() == View.VISIBLE) {
                // The play button is moved together with the video so it stays over the same
                // frame.
                instructionVideo.setTranslationY(scrollY / 2);
                videoButton.setTranslationY(scrollY / 2);
            }
        });

        return view;
    }

    private boolean initVideo() {
        // The raw resource name is "vid" plus the lowercased object id, so an id "ABC1" looks up
        // "vidabc1". getIdentifier returns 0 when no such resource exists, and a null id is also
        // mapped to 0.
        int resourceID = exercise.getObjectId() == null ? 0 : getResources().getIdentifier("vid" + exercise.getObjectId().toLowerCase(), "raw", getContext().getPackageName());
        // Returns false so the caller shows the image instead.
        if (resourceID == 0) {
            return false;
        }

        videoContainer.setVisibility(View.VISIBLE);
        instructionImage.setVisibility(View.GONE);

        // This android.resource URI addresses the raw resource by its numeric id within this
        // package.
        Uri video = Uri.parse("android.resource://" + getContext().getPackageName() + "/" + resourceID);
        instructionVideo.setup(video, -1);

        // Make the image load when it's frame is rendered and hide placeholder with animation.
        instructionVideo.setFrameVideoViewListener(new FrameVideoViewListener() {
            @Override
            public void mediaPlayerPrepared(MediaPlayer mediaPlayer) {
                // Kept so the play button and onPause can control playback after preparation.
                videoPlayer = mediaPlayer;
                ViewGroup.LayoutParams layoutParams = instructionVideo.getLayoutParams();
                // The view's height is set to the video's own pixel height.
                layoutParams.height = videoPlayer.getVideoHeight();
                instructionVideo.setLayoutParams(layoutParams);

                // Seek one ms to render the first frame
                mediaPlayer.seekTo(1);

                // Fade out the placeholder
                instructionVideo.getPlaceholderView().animate().alpha(0).setDuration(750);

                // Add click listeners
                videoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon always shows the action the next tap will perform: the play
                        // icon while paused, the pause icon while playing.
                        if (videoPlayer.isPlaying()) {
                            videoPlayer.pause();
                            videoButton.setImageResource(android.R.drawable.ic_media_play);
                        } else {
                            videoPlayer.start();
                            videoButton.setImageResource(android.R.drawable.ic_media_pause);
                        }
                    }
                });
            }

            @Override
            public void mediaPlayerPrepareFailed(MediaPlayer mediaPlayer, String reason) {
                // Preparation failure is reported, then the image path replaces the video by
                // hiding its container.
                Sentry.captureException(new RuntimeException("ExerciseInstruction failed to prepare video"));
                initImage();
            }
        });

        // True means the video path was taken; a later preparation failure is handled in the
        // listener instead of here.
        return true;
    }

    private void initImage() {
        videoContainer.setVisibility(View.GONE);
        instructionImage.setVisibility(View.VISIBLE);

        // Uses the same naming scheme as the video, but with the "img" prefix and the drawable
        // type.
        int resourceID = exercise.getObjectId() == null ? 0 : getResources().getIdentifier("img" + exercise.getObjectId().toLowerCase(), "drawable", getContext().getPackageName());
        if (resourceID == 0) {
            // With no image either, both media elements end up hidden and only the text remains.
            instructionImage.setVisibility(View.GONE);
        } else {
            instructionImage.setImageResource(resourceID);
        }
    }

    private void setInstructionTexts(String instructionString) {
        // Null or empty text hides the header, and the instructions container is left untouched.
        if (TextUtils.isEmpty(instructionString)) {
            instructionsHeader.setVisibility(View.GONE);
            return;
        }

        LayoutInflater inflater = getLayoutInflater();
        // Clearing the container first keeps repeated calls from adding duplicate steps.
        instructionsContainer.removeAllViews();
        // Steps are separated by a literal "||"; for example, "Stand tall|| Lift" becomes "1.
        // Stand tall" and "2. Lift" after trimming.
        String[] instructions = instructionString.split("\\|\\|");
        // i counts from 1 for the displayed number, so the text is read at i-1.
        for (int i = 1; i <= instructions.length; i++) {
            View instructionItem = inflater.inflate(R.layout.instruction_item, instructionsContainer, false);
            TextView instructionNumber = instructionItem.findViewById(R.id.instruction_number);
            TextView instructionText = instructionItem.findViewById(R.id.instruction_text);

            instructionNumber.setText(i +".");
            instructionText.setText(instructions[i-1].trim());

            // Puts 8dp of bottom padding between steps but none after the last one.
            if (i != instructions.length) {
                instructionItem.setPadding(0, 0, 0, (int) UIUtil.dpToPixels(getContext(), 8));
            }

            instructionsContainer.addView(instructionItem);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pause the video if it is playing and reset the icon to match.
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
        // The icon is reset even when nothing was playing, so it matches the paused state on
        // return.
        videoButton.setImageResource(android.R.drawable.ic_media_play);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Callback) {
            callback = (Callback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement Callback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public interface Callback {
        Exercise getExercise();
    }
}
