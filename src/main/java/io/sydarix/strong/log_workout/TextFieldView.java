/*
 * Input field built from the text_field_view layout, where text is entered through append and
 * erase instead of by typing. A tap, or gaining focus, posts a SHOW event on CustomKeyboardBus
 * with this view as the target, and the keyboard then calls append and erase. Those calls rebuild
 * the text around any selection, collapse a second decimal separator, notify the single
 * TextWatcher, and swap the hint out or back in. Focus on the inner inputField starts or hides the
 * blinking cursor view. The error state tints the background with errorColor, and the view also
 * carries an ExerciseSet, an input type and a left-field flag for its caller.
 */
package io.sydarix.strong.log_workout;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import io.sydarix.strong.R;
import io.sydarix.strong.common.keyboard.CustomKeyboardBus;
import io.sydarix.strong.common.keyboard.CustomKeyboardEvent;
import io.sydarix.strong.common.keyboard.InputType;
import io.sydarix.strong.common.keyboard.StrongKeyboard;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.util.ExtensionsKt;
import io.sydarix.strong.util.formatters.FormatterHelper;

public class TextFieldView
        extends RelativeLayout
        implements StrongKeyboard.Input, View.OnFocusChangeListener {
    /**
     * Only stored and returned here.
     */
    private boolean isLeftField;
    private boolean error;

    private ObjectAnimator objectAnimator;
    public ExerciseSetTextView inputField;
    public View cursor;
    /**
     * Only onTextChanged is called, with 0 for start, before and count, so a watcher must read the
     * passed text itself.
     */
    private TextWatcher textWatcher;

    private ExerciseSet exerciseSet;

    /**
     * Kept so erase can put the hint back once the field empties, because append clears the inner
     * field's hint.
     */
    private String hint;
    private Drawable background;
    // The input field's own background, kept while setEnabled(false) shows it white.
    private Drawable enabledBackground;
    private int backgroundColor;
    /**
     * Stays 0 when the attribute is missing or attrs is null.
     */
    private int errorColor;

    private InputType inputType;

    public TextFieldView(Context context) {
        this(context, null);
    }

    public TextFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.textFieldViewStyle);
    }

    public TextFieldView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(final Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.text_field_view, this);

        inputField = findViewById(R.id.input_field);
        cursor = findViewById(R.id.cursor);

        // Without attrs, gravity stays 0, so the field keeps its default alignment and 16dp side
        // padding.
        int gravity = 0;
        if (attrs != null) {
            final TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.TextFieldView, defStyle, 0);
            try {
                // Matched below: 1 centers the field, 2 aligns it to the end, anything else leaves
                // the layout alone.
                gravity = styledAttrs.getInteger(R.styleable.TextFieldView_android_gravity, 0);
                errorColor = styledAttrs.getColor(R.styleable.TextFieldView_errorColor, 0);
                background = styledAttrs.getDrawable(
                        R.styleable.TextFieldView_android_background);
                backgroundColor = styledAttrs.getColor(
                        R.styleable.TextFieldView_android_backgroundTint,
                        Color.BLUE
                );
                // SRC_ATOP keeps the shape and alpha of the background but fills it with
                // backgroundColor, which defaults to blue.
                background.mutate().setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
                setBackground(background);
            } finally {
                styledAttrs.recycle();
            }
        }

        if (gravity == 1) {
            ((RelativeLayout.LayoutParams) inputField.getLayoutParams()).addRule(
                    RelativeLayout.CENTER_IN_PARENT);
            inputField.setGravity(Gravity.CENTER);
        } else if (gravity == 2) {
            ((RelativeLayout.LayoutParams) inputField.getLayoutParams()).addRule(
                    RelativeLayout.ALIGN_PARENT_END);
        }

        initCursor();

        // A centered field gets no side padding; other fields get 16dp on both sides.
        final int horizontalPadding = (gravity == 1) ? 0
                : ExtensionsKt.dpSize(16);
        setPadding(horizontalPadding, 0, horizontalPadding, 0);

        setOnClickListener(view -> CustomKeyboardBus.getInstance().postEvent(
                new CustomKeyboardEvent(CustomKeyboardEvent.Type.SHOW, this)));

        setFocusableInTouchMode(true);
        this.inputField.setFocusableInTouchMode(true);
        // Lets the focused or pressed state of inputField show on this layout's background.
        addStatesFromChildren();
        this.inputField.setOnFocusChangeListener(this);

        this.inputField.setMinimumWidth(1);
        this.inputField.setMinimumHeight(1);
        this.inputField.setMaxLines(1);
    }

    public void setInputType(InputType inputType) {
        this.inputType = inputType;
    }

    public InputType getInputType() {
        // Falls back to NUMBER_PAD when no type was ever set.
        return inputType == null ? InputType.NUMBER_PAD : inputType;
    }

    private void initCursor() {
        // Fades 500 ms each way and reverses forever, so the cursor blinks with a one second
        // cycle; it starts hidden.
        objectAnimator = ObjectAnimator.ofFloat(cursor, "alpha", 0f, 1f);
        objectAnimator.setDuration(500);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        stopCursor();
    }

    public boolean isEmpty() {
        return inputField.length() == 0;
    }

    public boolean hasHint() {
        return inputField.getHint().length() > 0;
    }

    public void startCursor() {
        // append calls this on every key, and the visibility check keeps the animation from
        // restarting each time; stopCursor only hides the view and does not cancel the animator.
        if (cursor.getVisibility() != VISIBLE) {
            cursor.setVisibility(VISIBLE);
            objectAnimator.start();
        }
    }

    public void stopCursor() {
        cursor.setVisibility(GONE);
    }

    @Override
    public boolean isEnabled() {
        return inputField.isEnabled();
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        // The background is saved only while the field is enabled, so a second disable does not
        // overwrite it with the white one.
        if (!isEnabled) {
            if (this.inputField.isEnabled()) {
                this.enabledBackground = this.inputField.getBackground();
            }
            this.inputField.setBackgroundColor(Color.WHITE);
        } else if (!this.inputField.isEnabled()) {
            this.inputField.setBackground(this.enabledBackground);
        }
        this.inputField.setEnabled(isEnabled);
    }

    public boolean isLeftField() {
        return isLeftField;
    }

    public void setIsLeftField(boolean isLeftField) {
        this.isLeftField = isLeftField;
    }

    public ExerciseSet getExerciseSet() {
        return this.exerciseSet;
    }

    public void setExerciseSet(ExerciseSet exerciseSet) {
        this.exerciseSet = exerciseSet;
    }

    public CharSequence getText() {
        return inputField.getText();
    }

    public void setText(String text) {
        inputField.setText(text);
        // Setting text from code always clears the error tint.
        setError(false);
    }

    /**
     * Falls back to the hint when the field is empty, so an untouched field still gives back the
     * value it displays.
     */
    public String getTextOrHint() {
        String text = inputField.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        return inputField.getHint().toString();
    }

    public void append(String string) {
        // The incoming string is filtered, and so is the full result; with "12.5" plus ".", if
        // FormatterHelper reports two separators, replaceFirst drops the first and gives "125.".
        string = filterText(string);
        // A selection is replaced: "123" with "2" selected plus "9" gives "193".
        if (this.inputField.hasSelection()) {
            int start = this.inputField.getSelectionStart();
            int end = this.inputField.getSelectionEnd();
            CharSequence beforeText = this.inputField.getText().subSequence(0, start);
            CharSequence afterText = this.inputField.getText().subSequence(end, this.inputField
                    .length());
            this.inputField.setText(filterText(beforeText + string + afterText));
        } else {
            this.inputField.setText(filterText(this.inputField.getText() + string));
        }
        if (textWatcher != null) {
            textWatcher.onTextChanged(this.inputField.getText(), 0, 0, 0);
        }
        if (this.inputField.getText().length() > 0) {
            // The hint is cleared once text exists; erase restores it.
            this.inputField.setHint("");
        }
        startCursor();
        setError(false);
    }

    private String filterText(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        if (FormatterHelper.moreThanOneDecimalSeperator(input)) {
            return input.replaceFirst("[,.]", "");
        } else {
            return input;
        }

    }

    public void erase() {
        // With a selection, only the selected range is removed; otherwise the last character goes
        // ("125" becomes "12"), and an empty field is left as it is.
        if (this.inputField.hasSelection()) {
            int start = this.inputField.getSelectionStart();
            int end = this.inputField.getSelectionEnd();
            CharSequence beforeText = this.inputField.getText().subSequence(0, start);
            CharSequence afterText = this.inputField.getText().subSequence(end, this.inputField
                    .length());
            this.inputField.setText(beforeText);
            this.inputField.append(afterText);
        } else {
            if (this.inputField.length() > 0) {
                this.inputField.setText(this.inputField.getText().subSequence(0, inputField.length
                        () - 1));
            }
        }
        if (textWatcher != null) {
            textWatcher.onTextChanged(this.inputField.getText(), 0, 0, 0);
        }
        if (TextUtils.isEmpty(this.inputField.getText())) {
            this.inputField.setHint(hint);
        }
        startCursor();
    }

    public void setHint(String hint) {
        this.hint = hint;
        if (TextUtils.isEmpty(this.inputField.getText())) {
            this.inputField.setHint(hint);
        }
    }


    @Override
    public boolean performClick() {
        // Focus is moved first so the inner field is focused before the click listener posts SHOW.
        requestFocus();
        return super.performClick();
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Ignores direction and rectangle and always passes focus to inputField.
        return this.inputField.requestFocus();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus clicks the view, so focus reached by any route also posts SHOW to the
            // keyboard.
            performClick();
            startCursor();
        } else {
            stopCursor();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A release within the view's bounds counts as a click; on a view 200 wide, x 210 does
        // not.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean isInsideX = 0 <= event.getX() && event.getX() <= getWidth();
            boolean isInsideY = 0 <= event.getY() && event.getY() <= getHeight();
            if (isInsideX && isInsideY) {
                performClick();
                return true;
            }
        }
        // Accepting ACTION_DOWN is what makes the later ACTION_UP reach this method.
        return event.getAction() == MotionEvent.ACTION_DOWN;
    }

    public void keepSelection() {
        // Clearing and then requesting focus runs onFocusChange again, hiding and restarting the
        // cursor and reposting SHOW.
        clearFocus();
        this.inputField.requestFocus();
    }

    public void setTextWatcher(TextWatcher watcher) {
        textWatcher = watcher;
    }

    public void setError(boolean isError) {
        this.error = isError;
        if (isError) {
            // Clearing the tint list removes the error tint; the color filter set in init is
            // untouched.
            getBackground().setTint(errorColor);
        } else {
            getBackground().setTintList(null);
        }
    }

    public boolean isError() {
        return error;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

}
