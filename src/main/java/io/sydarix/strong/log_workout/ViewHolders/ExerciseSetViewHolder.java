/*
 * Base view holder for one exercise-set row: set number or tag letter, previous performance, up to
 * two input fields with an RPE badge, and a completion checkbox. bind wires these in a fixed
 * order, while subclasses decide what the fields hold, how input is filtered and whether the first
 * field shows. Programmatic text writes are wrapped in the static STOP_TEXTWATCHING flag so text
 * watchers skip them. Checking or unchecking writes through the shared Realm in a transaction,
 * posts sound and rest-timer events, and notifies the Callback. The Callback also decides whether
 * checking, the lock icon and click-attempt feedback are on.
 */
package io.sydarix.strong.log_workout.ViewHolders;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import io.realm.Realm;
import io.sydarix.strong.R;
import io.sydarix.strong.common.SoundEffectsBus;
import io.sydarix.strong.common.StrongCheckbox;
import io.sydarix.strong.common.enums.ExerciseSetTag;
import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.common.enums.SoundEffectEvent;
import io.sydarix.strong.common.keyboard.InputType;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.log_workout.TextFieldView;
import io.sydarix.strong.log_workout.rest_timer.RestTimerBus;
import io.sydarix.strong.log_workout.rest_timer.RestTimerEvent;
import io.sydarix.strong.log_workout.text_watchers.ExerciseSetTextWatcher;
import io.sydarix.strong.util.ExtensionsKt;
import io.sydarix.strong.util.ThemeUtil;
import io.sydarix.strong.util.UIUtil;
import io.sydarix.strong.util.formatters.RpeFormatter;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;
import io.sydarix.strong.util.helpers.RpeHelper;

import java.util.Locale;

import javax.annotation.Nullable;

public abstract class ExerciseSetViewHolder extends SwipeableSupersetViewHolder {

    // Set while text is written programmatically, so the text watchers ignore those changes
    public static boolean STOP_TEXTWATCHING = false;

    private final Context context;
    /**
     * This is the shared Realm; every write to the bound set here goes through executeTransaction
     * on it.
     */
    protected final Realm realm;
    protected User user;

    /**
     * Subclasses create the watchers; DurationViewHolder only creates secondTextWatcher, so this
     * one can stay null, and bind checks for that.
     */
    @Nullable
    ExerciseSetTextWatcher firstTextWatcher;
    /**
     * Every subclass constructor must set this, because bind calls setExerciseSet on it without a
     * null check.
     */
    ExerciseSetTextWatcher secondTextWatcher;

    RelativeLayout container;
    View superSetBar;

    MaterialButton setNumberField;
    TextView previousField;
    StrongCheckbox checkBox;
    TextFieldView firstInputField;
    TextFieldView secondInputField;
    ImageView lockImageView;
    TextView rpeBadge;

    private Callback callback;
    /**
     * Cached by initSetNumberField so the set-number click listener passes the tag currently
     * shown.
     */
    private ExerciseSetTag exerciseSetTag;
    /**
     * Stored by bind and read later by the checkbox listener and updateCheckbox, which therefore
     * see whatever state the latest bind set.
     */
    private LogWorkoutState state;

    public ExerciseSetViewHolder(
            Context context,
            View itemView,
            Realm realm,
            User user,
            Callback callback
    ) {
        super(itemView);

        this.context = context;
        this.realm = realm;
        this.user = user;
        this.callback = callback;

        container = itemView.findViewById(R.id.swipeable_container);
        superSetBar = itemView.findViewById(R.id.superset_bar);
        setNumberField = itemView.findViewById(R.id.set_number_value);
        previousField = itemView.findViewById(R.id.previous_value);
        checkBox = itemView.findViewById(R.id.set_completed);
        firstInputField = itemView.findViewById(R.id.first_input_value);
        secondInputField = itemView.findViewById(R.id.second_input_value);
        lockImageView = itemView.findViewById(R.id.icon_lock);
        rpeBadge = itemView.findViewById(R.id.rpe);
    }

    /**
     * The checkbox is set up and corrected before the fields are filled, and the watchers are
     * pointed at the new set only after all programmatic text writes.
     */
    public void bind(LogWorkoutState state, final ExerciseSet exerciseSet, final ExerciseSet previousSet, int supersetIndex, int setNumber) {
        this.state = state;

        setSuperSetColor(supersetIndex);
        // Checked rows fade their field backgrounds out and show the row background instead; see
        // setFieldsAlpha for the numbers.
        float alpha = exerciseSet.isChecked() ? 0f : 1f;
        setFieldsAlpha(alpha);
        initCheckBox(exerciseSet);
        updateCheckbox(exerciseSet);
        setUpInputFields(exerciseSet);
        initSetNumberField(exerciseSet, setNumber);
        // The previous set is detached with copyFromRealm to depth 2, so the click handler keeps
        // an unmanaged copy rather than a live Realm object.
        initPreviousField(exerciseSet, previousSet == null ? null : realm.copyFromRealm(previousSet, 2));

        if (this.firstTextWatcher != null) {
            this.firstTextWatcher.setExerciseSet(exerciseSet);
        }
        this.secondTextWatcher.setExerciseSet(exerciseSet);
    }

    @Override
    public View getSwipeableContainerView() {
        return container;
    }

    @Override
    public View getSupersetBar() {
        return superSetBar;
    }

    public void initSetNumberField(ExerciseSet exerciseSet, int setNumber) {
        // Enum valueOf throws IllegalArgumentException if the stored tag string matches no
        // ExerciseSetTag constant.
        exerciseSetTag = ExerciseSetTag.valueOf(exerciseSet.getTagsValue());
        String tag = exerciseSetTag.getCharacter();
        // A non-empty tag character replaces the number; for example, set 3 whose tag has an empty
        // character shows "3".
        String setNumberText = TextUtils.isEmpty(tag) ? String.format(Locale.getDefault(),"%s", setNumber) : tag;

        setNumberField.setText(setNumberText);
        ExtensionsKt.setupAutoSize(setNumberField, 8, 9, 10, 11, 12, 13, 14);
        setNumberField.setTextColor(ThemeUtil.resolveAttribute(context, exerciseSetTag.getCharacterColor()).data);
        // The ripple reuses the text colour at half opacity: 255 * 0.5 = 127.5, truncated by the
        // cast to 127.
        setNumberField.setRippleColor(setNumberField.getTextColors().withAlpha((int) (255f * 0.5f)));

        initSetNumberClickListener();
    }

    public void initPreviousField(ExerciseSet exerciseSet, ExerciseSet previousSet) {
        String previousText = getPreviousSetText(previousSet);
        previousField.setText(previousText);
        ExtensionsKt.setupAutoSize(previousField, 11, 12, 13, 14);

        // The computed text is passed on so the click handler can recognise the no-previous
        // placeholder.
        initPreviousFieldClickListener(exerciseSet, previousSet, previousText);
    }

    /**
     * This can be called by anything that needs to update the text in this viewholder
     */
    public void updateLeftText(ExerciseSet exerciseSet) {
        // The flag is static and shared by all holders, so it is cleared straight after the write.
        STOP_TEXTWATCHING = true;
        setTextToInputField(firstInputField, firstInputFieldTexts(exerciseSet));
        STOP_TEXTWATCHING = false;
    }

    /**
     * Unlike updateLeftText, this also refreshes the RPE badge, which depends on the second
     * field's input type and background.
     */
    public void updateRightText(ExerciseSet exerciseSet) {
        STOP_TEXTWATCHING = true;
        setTextToInputField(secondInputField, secondInputFieldTexts(exerciseSet));
        STOP_TEXTWATCHING = false;
        updateRpeBadge(exerciseSet);
    }

    /**
     * Mirrors the stored checked flag onto the checkbox through setChecked, unlike bind, which
     * uses setCheckedWithoutCallback.
     */
    public void checkOffCheckbox(ExerciseSet exerciseSet) {
        checkBox.setChecked(exerciseSet.isChecked());
    }

    private String getPreviousSetText(ExerciseSet previousSet) {
        // A missing or invalid previous set shows the no-previous string, which the previous-field
        // click handler later compares against.
        if (previousSet == null || ExerciseTypeHelper.isInvalid(previousSet)) {
            return context.getString(R.string.log_workout__no_previous);
        }

        return ExerciseTypeHelper.getExerciseSetValuesSummary(context, user, previousSet);
    }

    private void setUpInputFields(ExerciseSet exerciseSet) {
        // Both fields are filled while the flag is on, so the watchers do not treat the fills as
        // user edits.
        STOP_TEXTWATCHING = true;

        setUpFirstInputField(exerciseSet);
        setUpSecondInputField(exerciseSet);

        STOP_TEXTWATCHING = false;
    }

    private void setUpFirstInputField(ExerciseSet exerciseSet) {
        // A disabled first field is also set to GONE, and its input type, filters and text are
        // left untouched.
        firstInputField.setEnabled(firstFieldIsEnabled());
        firstInputField.setError(false);
        firstInputField.setVisibility(firstFieldIsEnabled() ? View.VISIBLE : View.GONE);

        if (firstInputField.isEnabled()) {
            firstInputField.setInputType(getInputTypeForFirstInputField());
            firstInputField.setIsLeftField(true);
            firstInputField.setExerciseSet(exerciseSet);
            // setFilters replaces any earlier filter array, so a recycled holder does not stack
            // filters.
            firstInputField.inputField.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(getMaxInputLengthForFirstInputField())
            });
            setTextToInputField(firstInputField, firstInputFieldTexts(exerciseSet));
        }
    }

    private void setUpSecondInputField(final ExerciseSet exerciseSet) {
        secondInputField.setIsLeftField(false);
        secondInputField.setError(false);
        secondInputField.setInputType(getInputTypeForSecondInputField());
        secondInputField.setExerciseSet(exerciseSet);
        // The length cap is applied first, then a character check that accepts or rejects each
        // inserted chunk as a whole.
        secondInputField.inputField.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(getMaxInputLengthForSecondInputField()),
                new InputFilter() {
                    // Rejects the whole input if any character is not accepted
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        String allowedCharacters = getAcceptedInputCharactersForSecondInputField();

                        // The loop checks every character of the inserted chunk. With
                        // "0123456789:" allowed, typing "1:30" passes, because returning null
                        // keeps the input as-is. Pasting "1.5" is replaced by "" because "." is
                        // not allowed.
                        for (int i=0; i<source.length(); i++) {
                            if (!allowedCharacters.contains(source.subSequence(i, i+1))) {
                                return "";
                            }
                        }

                        return null;
                    }
                }
        });
        setTextToInputField(secondInputField, secondInputFieldTexts(exerciseSet));
        updateRpeBadge(exerciseSet);
    }

    private void updateRpeBadge(ExerciseSet exerciseSet) {
        // The badge shows only for rep inputs whose actual or expected RPE is valid; in every
        // other case it is hidden.
        if (secondInputField.getInputType() == InputType.REPS && RpeHelper.isValidRpe(exerciseSet.getRpeOrExpectedRpe())) {
            rpeBadge.setVisibility(View.VISIBLE);
            // Text is cleared first so a recycled badge does not keep an older RPE; a hint then
            // appears when there is no actual value.
            rpeBadge.setText("");
            // mutate gives this badge its own drawable state, so the tint does not spread to other
            // views sharing the drawable.
            rpeBadge.getBackground().mutate().setColorFilter(secondInputField.getBackgroundColor(), PorterDuff.Mode.SRC_ATOP);

            if (RpeHelper.isValidRpe(exerciseSet.getRpe())) {
                rpeBadge.setText(RpeFormatter.format(exerciseSet.getRpe()));
                rpeBadge.setHint(RpeFormatter.format(exerciseSet.getRpe()));
            }

            // This runs after the actual-RPE branch, so when both are valid the hint ends up as
            // the expected RPE while the text shows the actual one.
            if (RpeHelper.isValidRpe(exerciseSet.getExpectedRpe())) {
                rpeBadge.setHint(RpeFormatter.format(exerciseSet.getExpectedRpe()));
            }
        } else {
            rpeBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Index 0 is the value text and index 1 the hint.
     */
    private void setTextToInputField(TextFieldView inputField, String[] texts) {
        inputField.setText(texts[0]);
        inputField.setHint(texts[1]);
    }

    /**
     * Runs on every bind and again from updateCheckbox after an invalid set is unchecked, so it
     * resets visibility and listeners each time.
     */
    private void initCheckBox(final ExerciseSet exerciseSet) {
        // Shows a lock icon instead of the checkbox when the callback asks for it
        if (callback.isShowLockIcon()) {
            checkBox.setVisibility(View.INVISIBLE);
            lockImageView.setVisibility(View.VISIBLE);

            if (callback.isOscillateOnClickAttempt()) {
                // The lock icon shakes on click only when oscillation is on; otherwise no listener
                // is set here.
                lockImageView.setOnClickListener(this::onClickUnsupportedView);
            }
        } else {
            lockImageView.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
            // Restores the stored state without firing the change listener, so binding neither
            // starts timers nor writes to Realm.
            checkBox.setCheckedWithoutCallback(exerciseSet.isChecked());

            checkBox.setOnCheckedChangeListener(new StrongCheckbox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(StrongCheckbox checkbox, boolean isChecked) {
                    // The callback learns of the change before the set is saved further down.
                    callback.onCheckedChange(isChecked, ExerciseSetViewHolder.this);

                    if (isChecked) {
                        if (state.isLoggingWorkout() || state == LogWorkoutState.EDIT_PERFORMED_WORKOUT) SoundEffectsBus.getInstance().postEvent(SoundEffectEvent.CHECKBOX_CHECKED);

                        // Rest-timer events are posted only when state.isLoggingWorkout() holds;
                        // editing a performed workout gets the sound but no timer.
                        if (state.isLoggingWorkout()) {
                            // Start rest timer event
                            RestTimerEvent restTimerEvent = new RestTimerEvent(RestTimerEvent.Signal.START, RestTimerEvent.Source.CHECKBOX, exerciseSet);
                            RestTimerBus.getInstance().postRestTimerEvent(restTimerEvent);
                        }
                    } else {
                        if (state.isLoggingWorkout()) {
                            // Stop rest timer event
                            RestTimerEvent restTimerEvent = new RestTimerEvent(RestTimerEvent.Signal.STOP, RestTimerEvent.Source.CHECKBOX, exerciseSet);
                            RestTimerBus.getInstance().postRestTimerEvent(restTimerEvent);
                        }
                    }

                    // Saving must come before the text refresh. The save moves values between
                    // actual and expected, and the two update calls then redraw both fields from
                    // the moved values with watching switched off.
                    saveDataUponCheckboxClick(exerciseSet, isChecked);
                    updateLeftText(exerciseSet);
                    updateRightText(exerciseSet);
                }
                
                // Reacts to a click attempt reported by StrongCheckbox; the callback flags decide
                // between shaking the box and marking empty fields as errors.
                @Override
                public void onClickAttempt(StrongCheckbox checkbox) {
                    if (callback.isOscillateOnClickAttempt()) onClickUnsupportedView(checkbox);
                    if (callback.isHighlightOnClickAttempt()) {
                        setTemporaryErrorField(firstInputField);
                        setTemporaryErrorField(secondInputField);
                    }
                }
            });
        }
    }

    /**
     * Only empty fields are flagged; the error stays until the next bind, when both setUp methods
     * call setError(false).
     */
    private void setTemporaryErrorField (TextFieldView inputField) {
        if (TextUtils.isEmpty(inputField.getText())) inputField.setError(true);
    }
    
    public void updateCheckbox(ExerciseSet exerciseSet) {
        // The checkbox is disabled when the callback turns checking off or the set reports it
        // should not show a checkbox in the current state.
        if (!callback.isCheckboxClickEnabled() || exerciseSet.shouldNotShowCheckbox(exerciseSet, state)) {
            checkBox.setEnabled(false);
        } else {
            checkBox.setEnabled(true);
        }

        // Uncheck the set if its values are no longer valid, then set up the checkbox again
        if (checkBox.isChecked() && ExerciseTypeHelper.isInvalid(exerciseSet)) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    exerciseSet.setChecked(false);
                }
            });
            // Re-running initCheckBox pushes the now-false flag onto the checkbox without firing
            // its listener.
            initCheckBox(exerciseSet);
        }

        // Keep the checkbox unchecked while checking is not enabled
        if (!callback.isCheckboxClickEnabled() && checkBox.isChecked()) {
            checkBox.setCheckedWithoutCallback(false);
        }

        // Alpha follows the checkbox after the corrections above, not the stored flag that bind
        // used.
        float alpha = checkBox.isChecked() ? 0f : 1f;
        setFieldsAlpha(alpha);
    }
    
    private void initSetNumberClickListener() {
        // Passes this holder and the cached tag so the menu handler knows which row and which
        // current tag it is changing.
        setNumberField.setOnClickListener(view -> callback.showTagMenu(this, view, exerciseSetTag));
    }

    private void initPreviousFieldClickListener(final ExerciseSet exerciseSet, final ExerciseSet previousSet, final String prevSetText) {
        previousField.setOnClickListener(view -> {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

            // The placeholder text means there is no usable previous set. The first tap only swaps
            // in a shake listener, so shaking starts from the second tap.
            if (prevSetText.equals(context.getString(R.string.log_workout__no_previous))) {
                previousField.setOnClickListener(this::onClickUnsupportedView);
            } else if (exerciseSet.isChecked()) {
                onClickUnsupportedView(view);
            } else {
                // getAdapterPosition is read at click time, so it reflects the row's current
                // position rather than the position at bind.
                callback.transferPreviousValues(getAdapterPosition(), exerciseSet, previousSet);
            }
        });
    }

    public TextFieldView getFirstInputField() {
        return firstInputField;
    }

    public TextFieldView getSecondInputField() {
        return secondInputField;
    }

    /**
     * Subclass hooks: the text arrays are {value, hint}. The first-field hooks are consulted only
     * when firstFieldIsEnabled is true, except firstInputFieldTexts, which updateLeftText calls
     * regardless.
     */
    protected abstract InputType getInputTypeForFirstInputField();
    protected abstract InputType getInputTypeForSecondInputField();
    protected abstract boolean firstFieldIsEnabled();
    protected abstract String[] firstInputFieldTexts(ExerciseSet exerciseSet);
    protected abstract String[] secondInputFieldTexts(ExerciseSet exerciseSet);
    
    protected abstract int getMaxInputLengthForFirstInputField();
    protected abstract int getMaxInputLengthForSecondInputField();
    protected abstract String getAcceptedInputCharactersForSecondInputField();

    public void setFieldsAlpha(float alpha) {
        // Alpha 1 gives 255, so the fields are opaque and the row background is at 0. Alpha 0
        // gives 0 and 255, so a checked row shows its own background instead.
        int alphaz = (int) (alpha * 255f);
        previousField.getBackground().mutate().setAlpha(alphaz);
        firstInputField.getBackground().mutate().setAlpha(alphaz);
        secondInputField.getBackground().mutate().setAlpha(alphaz);
        rpeBadge.getBackground().mutate().setAlpha(alphaz);
        itemView.getBackground().mutate().setAlpha(255 - alphaz);
    }

    public void onClickUnsupportedView(View view) {
        // Shakes the view horizontally with a fading amplitude
        int offset = (int) UIUtil.dpToPixels(context, 6f);
        ValueAnimator animator = ValueAnimator.ofInt(0, -offset, offset, -offset, offset, -offset, offset);
        animator.addUpdateListener(animation -> {
            // At fraction 1 the factor is 0, so the view ends back at translation 0; at fraction
            // 0.5, a keyframe value of 18 px is drawn at 9 px.
            view.setTranslationX((int) animation.getAnimatedValue() * (1 - animation.getAnimatedFraction()));
            view.invalidate();
        });
        animator.setDuration(500L);
        animator.start();
    }

    private void saveDataUponCheckboxClick(final ExerciseSet exerciseSet, final boolean isChecked) {
        // executeTransaction runs synchronously, so the set is saved before the caller refreshes
        // the texts.
        realm.executeTransaction((realm) -> {

                    exerciseSet.setChecked(isChecked);

                    if (isChecked) {
                        // Move the values or expected values into the values and clear the expected values
                        exerciseSet.transferValuesOrExpectedToValues(exerciseSet);
                        exerciseSet.clearExpectedValues();
                    } else {
                        // Move the values into the expected values and clear the values
                        exerciseSet.transferValuesToExpectedValues(exerciseSet);
                        exerciseSet.clearValues();
                    }

                    // This runs in the same transaction as the value moves, so all the changes
                    // commit together.
                    exerciseSet.setWorkoutAsEdited();

                }
        );
    }

    /**
     * The boolean queries are asked again on each bind, update and click, so their answers can
     * change without rebuilding holders.
     */
    public interface Callback {
        void onCheckedChange(boolean isChecked, ExerciseSetViewHolder viewHolder);
        void transferPreviousValues(int position, ExerciseSet exerciseSet, ExerciseSet previousSet);
        void showTagMenu(ExerciseSetViewHolder exerciseSetViewHolder, View view, ExerciseSetTag exerciseSetTag);
        void onSetTagChanged(int position, ExerciseSetTag tag);
        boolean isCheckboxClickEnabled();
        boolean isShowLockIcon();
        boolean isOscillateOnClickAttempt();
        boolean isHighlightOnClickAttempt();
    }
}
