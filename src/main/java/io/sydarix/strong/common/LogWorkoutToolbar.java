/*
 * App bar for logging a workout that doubles as a rest timer display. Both constructors inflate a
 * layout into this AppBarLayout, bind its views, and forward taps on the toolbar, the left button
 * and the cancel button to one optional OnContainerClickListener. Callers then change the title,
 * subtitle, left icon and visibility of parts, and drive a progress bar through
 * setRestTimerProgress, which also rewrites the title with the seconds left.
 */
package io.sydarix.strong.common;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.sydarix.strong.R;
import io.sydarix.strong.util.formatters.DurationFormatter;

public class LogWorkoutToolbar extends AppBarLayout {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.arrow_button) ImageButton leftButton;
    @BindView(R.id.cancel_button) ImageButton cancelButton;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.toolbar_subtitle) TextView toolbarSubTitle;
    @BindView(R.id.toolbar_progressbar) ProgressBar timerProgressBar;

    /**
     * May stay null; each click handler checks it, so taps before a listener is set are ignored.
     */
    private OnContainerClickListener onContainerClickListener;

    public LogWorkoutToolbar(Context context) {
        super(context, null);
        initializeView();
    }

    public LogWorkoutToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    private void initializeView() {
        // Inflating with this as the root attaches the layout's views to the bar, so the bind call
        // that follows can find them.
        inflate(getContext(), R.layout.log_workout_bar, this);
        ButterKnife.bind(this);
        toolbar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onContainerClickListener != null) {
                    onContainerClickListener.onBarClicked();
                }
            }
        });
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onContainerClickListener != null) {
                    onContainerClickListener.onLeftButtonClicked();
                }
            }
        });
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onContainerClickListener != null) {
                    onContainerClickListener.onCancelButtonClicked();
                }
            }
        });
    }

    /**
     * After this, the host activity's support action bar is the inner Toolbar, not this
     * AppBarLayout.
     */
    public void setAsActionBar(AppCompatActivity activity) {
        activity.setSupportActionBar(toolbar);
    }

    public void setLeftButton(@DrawableRes int drawableResId) {
        leftButton.setImageDrawable(ContextCompat.getDrawable(getContext(), drawableResId));
    }

    public void setTitle(String title) {
        toolbarTitle.setText(title);
    }

    public void setSubTitle(String subTitle) {
        toolbarSubTitle.setText(subTitle);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void removeCancelButton() {
        this.cancelButton.setVisibility(GONE);
    }

    public void hideSubTitle() {
        toolbarSubTitle.setVisibility(GONE);
    }
    /**
     * INVISIBLE keeps the bar's space in the layout, unlike removeTimerProgressBar, which uses
     * GONE and frees it.
     */
    public void hideTimerProgressBar() {
        timerProgressBar.setVisibility(View.INVISIBLE);
    }

    public void removeTimerProgressBar() {
        timerProgressBar.setVisibility(GONE);
    }

    /**
     * currentDuration counts elapsed seconds, so the bar shows time remaining and shrinks as the
     * rest runs. With total 90 and current 30, max becomes 90, progress 60, and the title is
     * formatted from 60 seconds; at current 90 both reach 0.
     */
    public void setRestTimerProgress(int currentDuration, int totalDuration) {
        timerProgressBar.setVisibility(View.VISIBLE);
        timerProgressBar.setMax(totalDuration);
        timerProgressBar.setProgress(totalDuration - currentDuration);
        int secondsLeft = totalDuration - currentDuration;
        toolbarTitle.setText(getContext().getString(R.string.log_workout_rest_title,
                        DurationFormatter.stringFromSeconds(secondsLeft)));
    }

    /**
     * Only shows the bar and sets the texts; the bar's max and progress keep their earlier values
     * until setRestTimerProgress is called.
     */
    public void showRestTimerToolbar(String title, String subTitle) {
        timerProgressBar.setVisibility(View.VISIBLE);
        toolbarTitle.setText(title);
        toolbarSubTitle.setText(subTitle);
    }

    public void setOnContainerClickListener(OnContainerClickListener onContainerClickListener) {
        this.onContainerClickListener = onContainerClickListener;
    }

    /**
     * Only the maximum changes, so the filled share drops until the next progress update: progress
     * 60 of 90 becomes 60 of 120, from two thirds to half.
     */
    public void increaseDuration(int duration) {
        timerProgressBar.setMax(duration);
    }

    public interface OnContainerClickListener {
        void onBarClicked();
        void onLeftButtonClicked();
        void onCancelButtonClicked();
    }
}
