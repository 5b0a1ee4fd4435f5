/*
 * Manages the error and helper caption views shown under a TextInputLayout. Caption views go into
 * a horizontal indicator row that is built on first use, and slot 0 and 1 views sit in a frame
 * that takes the row's spare width. A caption state (0 none, 1 error, 2 helper) moves from
 * currentState to targetState through setCaptionState. The change happens either at once or
 * through an AnimatorSet that fades and slides the views, and afterwards the layout is notified.
 * Durations and interpolators are resolved from theme attributes once, in the constructor.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

import io.sydarix.strong.R;
import java.util.ArrayList;

public final class IndicatorViewController
{
	public ColorStateList errorTextColor;
	public final int translationDuration;
	public ColorStateList helperTextColor;
	public AppCompatTextView helperView;
	public Typeface captionTypeface;
	public int captionTextAppearance;
	public AppCompatTextView errorView;
	public final float translationYDistance;
	public boolean errorEnabled;
	public CharSequence errorText;
	public LinearLayout indicatorArea;
	public CharSequence helperText;
	public AnimatorSet captionAnimator;
	public int errorTextAppearance;
	public final int enterDuration;
	public FrameLayout errorFrame;
	/**
	 * Number of caption views attached; the indicator row is hidden when removals bring it back to
	 * zero.
	 */
	public int captionViewCount;
	public final int exitDuration;
	public final TextInputLayout textInputLayout;
	public int helperTextAppearance;
	public final TimeInterpolator selector;
	public boolean helperEnabled;
	public CharSequence pendingText;
	/**
	 * Caption showing now: 0 none, 1 error view, 2 helper view, as mapped by getCaptionView.
	 */
	public byte currentState;
	public final TimeInterpolator enterInterpolator;
	public final Context context;
	public byte targetState;
	public final TimeInterpolator exitInterpolator;
	
	public IndicatorViewController(final TextInputLayout textInputLayout) {
		this.context = textInputLayout.getContext();
		this.textInputLayout = textInputLayout;
		this.translationYDistance = this.context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
		this.translationDuration = MathUtils.resolveDuration(this.context, R.attr.motionDurationShort4, 217);
		this.enterDuration = MathUtils.resolveDuration(this.context, R.attr.motionDurationMedium4, 167);
		this.exitDuration = MathUtils.resolveDuration(this.context, R.attr.motionDurationShort4, 167);
		this.selector = ArgsPacker.resolveInterpolator(this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, Interpolators.STANDARD);
		final LinearInterpolator linearInterpolator = Interpolators.LINEAR;
		this.enterInterpolator = ArgsPacker.resolveInterpolator(this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, linearInterpolator);
		this.exitInterpolator = ArgsPacker.resolveInterpolator(this.context, R.attr.motionEasingLinearInterpolator, linearInterpolator);
	}
	
	public final void addIndicatorView(final AppCompatTextView appCompatTextView, final int n) {
		// The row and frame are created only on the first add. The row spans the layout's width,
		// and the frame gets zero width with weight 1, so it fills whatever the other row views
		// leave.
		if (this.indicatorArea == null && this.errorFrame == null) {
			(this.indicatorArea = new LinearLayout(this.context)).setOrientation(LinearLayout.HORIZONTAL);
			final TextInputLayout textInputLayout = this.textInputLayout;
			textInputLayout.addView((View)this.indicatorArea, -1, -2);
			this.errorFrame = new FrameLayout(this.context);
			final LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
			this.indicatorArea.addView((View)this.errorFrame, linearLayoutLayoutParams);
			// Padding depends on the edit text, so it is applied here only if one is already
			// attached.
			if (textInputLayout.getEditText() != null) {
				this.adjustIndicatorPadding();
			}
		}
		// Slots 0 and 1 share the weighted frame; other slots are appended straight to the row at
		// wrap size.
		if (n != 0 && n != 1) {
			this.indicatorArea.addView((View)appCompatTextView, new LinearLayout.LayoutParams(-2, -2));
		}
		else {
			this.errorFrame.setVisibility(View.VISIBLE);
			this.errorFrame.addView((View)appCompatTextView);
		}
		this.indicatorArea.setVisibility(View.VISIBLE);
		++this.captionViewCount;
	}
	
	/**
	 * Aligns the row's start and end padding with the edit text's padding, or with a fixed
	 * dimension when the font scale is large. The top padding likewise switches between the
	 * default and the large-font value, and the bottom padding is zero.
	 */
	public final void adjustIndicatorPadding() {
		if (this.indicatorArea != null) {
			final TextInputLayout textInputLayout = this.textInputLayout;
			if (textInputLayout.getEditText() != null) {
				final View editText = textInputLayout.getEditText();
				final Context context = this.context;
				final boolean largeFontScale = MiscUtilKt.isLargeFontScale(context);
				final LinearLayout indicatorArea = this.indicatorArea;
				final int paddingStart = editText.getPaddingStart();
				int dimensionPixelSize = paddingStart;
				if (largeFontScale) {
					dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
				}
				final int dimensionPixelSize2 = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
				int n;
				if (largeFontScale) {
					n = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top);
				}
				else {
					n = dimensionPixelSize2;
				}
				final int paddingEnd = editText.getPaddingEnd();
				int dimensionPixelSize3 = paddingEnd;
				if (largeFontScale) {
					dimensionPixelSize3 = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
				}
				indicatorArea.setPaddingRelative(dimensionPixelSize, n, dimensionPixelSize3, 0);
			}
		}
	}
	
	public final void cancelCaptionAnimator() {
		final Animator captionAnimator = this.captionAnimator;
		if (captionAnimator != null) {
			captionAnimator.cancel();
		}
	}
	
	/**
	 * Appends the animators for one caption view in slot i. The view fades in if i is the target k
	 * and fades out if i is the current j. A view in neither state, a disabled one (b false) or a
	 * null view adds nothing. Example from error (1) to helper (2): the helper view gets a fade-in
	 * delayed by exitDuration plus a slide from -translationYDistance to 0, and the error view
	 * gets a plain fade-out.
	 */
	public final void addCaptionAnimators(final ArrayList list, final boolean b, final AppCompatTextView appCompatTextView, final int i, final int j, final int k) {
		if (appCompatTextView != null) {
			if (b) {
				if (k != i) {
					if (j != i) {
						return;
					}
				}
				// the view fades in when it shows the target caption and fades out otherwise
				final int n = (k == i) ? 1 : 0;
				final float floatValue = (n != 0) ? 1.0f : 0.0f;
				final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(appCompatTextView, View.ALPHA, new float[] { floatValue });
				int n2;
				if (n != 0) {
					n2 = this.enterDuration;
				}
				else {
					n2 = this.exitDuration;
				}
				ofFloat.setDuration((long)n2);
				final TimeInterpolator timeInterpolator = this.selector;
				final TimeInterpolator timeInterpolator2 = this.enterInterpolator;
				final TimeInterpolator timeInterpolator3 = this.exitInterpolator;
				TimeInterpolator property;
				if (n != 0) {
					property = timeInterpolator2;
				}
				else {
					property = timeInterpolator3;
				}
				ofFloat.setInterpolator(property);
				// The entering view waits for the outgoing fade, except when no caption was
				// showing (j is 0).
				if (k == i && j != 0) {
					ofFloat.setStartDelay((long)this.exitDuration);
				}
				list.add(ofFloat);
				if (k == i && j != 0) {
					// The slide is added only for an entering view that replaces another caption,
					// and it uses the selector interpolator.
					final ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(appCompatTextView, View.TRANSLATION_Y, new float[] { -this.translationYDistance, 0.0f });
					ofFloat2.setDuration((long)this.translationDuration);
					ofFloat2.setInterpolator(timeInterpolator);
					ofFloat2.setStartDelay((long)this.exitDuration);
					list.add(ofFloat2);
				}
			}
		}
	}
	
	/**
	 * Maps a caption state to its view: 1 gives the error view, 2 the helper view, and anything
	 * else, 0 included, gives null.
	 */
	public final TextView getCaptionView(final int n) {
		if (n == 1) {
			return (TextView)this.errorView;
		}
		if (n != 2) {
			return null;
		}
		return (TextView)this.helperView;
	}
	
	/**
	 * Clears the pending text and stops any running animation. If the error caption is showing, it
	 * retargets to the helper caption when helper is enabled and its text is non-empty, and to no
	 * caption otherwise, then applies the change.
	 */
	public final void updateCaption() {
		this.pendingText = null;
		this.cancelCaptionAnimator();
		if (this.currentState == 1) {
			int targetState = 0;
			Label_0047: {
				if (this.helperEnabled) {
					if (!TextUtils.isEmpty(this.helperText)) {
						targetState = 2;
						break Label_0047;
					}
				}
				targetState = 0;
			}
			this.targetState = (byte)targetState;
		}
		// The animate flag only matters when the states differ, because setCaptionState returns
		// early on equal states.
		this.setCaptionState(this.currentState, this.targetState, this.shouldAnimateCaption(this.errorView, ""));
	}
	
	/**
	 * Slot 0 and 1 views are taken from the frame and others from the row; if the frame was never
	 * created, the row is used.
	 */
	public final void removeIndicatorView(final AppCompatTextView appCompatTextView, final int n) {
		final LinearLayout indicatorArea = this.indicatorArea;
		if (indicatorArea == null) {
			return;
		}
		if ((n != 0 && n != 1) || this.errorFrame == null) {
			indicatorArea.removeView((View)appCompatTextView);
		}
		else {
			this.errorFrame.removeView((View)appCompatTextView);
		}
		// The count drops on every call whether or not the view was attached, so removals should
		// pair with adds to keep the row's visibility right.
		if (--this.captionViewCount == 0) {
			this.indicatorArea.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Animation is wanted only after the layout is laid out and enabled. Then it is wanted when
	 * the state changes, or when the view is null or its text differs from the given text.
	 */
	public final boolean shouldAnimateCaption(final AppCompatTextView appCompatTextView, final CharSequence charSequence) {
		final boolean laidOut = this.textInputLayout.isLaidOut();
		boolean b = false;
		if (laidOut) {
			final TextInputLayout textInputLayout = this.textInputLayout;
			if (textInputLayout.isEnabled()) {
				if (this.targetState != this.currentState) {
					b = true;
				}
				else if (appCompatTextView == null || !TextUtils.equals(appCompatTextView.getText(), charSequence)) {
					b = true;
				}
				return b;
			}
		}
		return false;
	}
	
	/**
	 * On the animated path currentState is not assigned here; both states and their views are
	 * handed to CaptionAnimatorListener instead.
	 */
	public final void setCaptionState(final int currentState, final int targetState, final boolean b) {
		if (currentState == targetState) {
			return;
		}
		if (b) {
			this.captionAnimator = new AnimatorSet();
			final ArrayList list = new ArrayList();
			this.addCaptionAnimators(list, this.helperEnabled, this.helperView, 2, currentState, targetState);
			this.addCaptionAnimators(list, this.errorEnabled, this.errorView, 1, currentState, targetState);
			Objects2.playTogether(this.captionAnimator, list);
			this.captionAnimator.addListener((Animator.AnimatorListener)new CaptionAnimatorListener(this, targetState, this.getCaptionView(currentState), currentState, this.getCaptionView(targetState)));
			this.captionAnimator.start();
		}
		else if (currentState != targetState) {
			if (targetState != 0) {
				final TextView captionView = this.getCaptionView(targetState);
				if (captionView != null) {
					captionView.setVisibility(View.VISIBLE);
					captionView.setAlpha(1.0f);
				}
			}
			if (currentState != 0) {
				final TextView captionView2 = this.getCaptionView(currentState);
				if (captionView2 != null) {
					captionView2.setVisibility(View.INVISIBLE);
					if (currentState == 1) {
						captionView2.setText((CharSequence)null);
					}
				}
			}
			this.currentState = (byte)targetState;
		}
		// Reached on both the animated and the instant path.
		final TextInputLayout textInputLayout = this.textInputLayout;
		textInputLayout.t();
		textInputLayout.w(b, false);
		textInputLayout.z();
	}
}
