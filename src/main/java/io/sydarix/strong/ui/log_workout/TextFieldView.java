/*
 * Builds one input cell from an EditText and a small exponent label. Background, focus, the
 * enabled state and text all go to the EditText, so callers can treat the whole view as the field.
 * setCellType picks the EditText's input type from the value kind. setText replaces the content
 * and reports it to the focus handler, and increment and decrement step the shown number by one.
 * Most other setters just store collaborators, such as listeners, preferences, cell objects and
 * watchers, for outside code to read back.
 */
package io.sydarix.strong.ui.log_workout;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.sentry.m;
import io.sydarix.strong.R;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.CellInput;
import unnamed.MultiTextWatcher;
import unnamed.TimerInfo;
import unnamed.InputAction;
import unnamed.DurationDefinition;
import unnamed.RepsUnit;
import unnamed.ExerciseSource;
import unnamed.CellSet;
import unnamed.ValueFormatter2;
import unnamed.UserPreferences;
import unnamed.TextFieldFocusHandler;
import unnamed.StyleableAttrs;
import unnamed.Errors;

/**
 * A text input cell with an optional exponent label; the system soft keyboard is not shown on focus.
 */
public class TextFieldView extends RelativeLayout implements CellInput, View.OnFocusChangeListener {

    /**
     * Read from attribute index 1 in the constructor, transparent when the attribute is unset, and
     * used as the background tint by setError(true).
     */
    public final int errorColor;
    public final EditText editText;
    public ValueFormatter2 cellType;
    public ValueFormatter2 exponentCellType;
    public UserPreferences preferences;
    @Nullable
    public Function1<InputAction, Unit> keyboardEventListener;

    @Nullable
    public Function0<TimerInfo> timerInfoProvider;

    public int index;
    public final TextView exponentView;
    public CellSet cellSet;
    /**
     * True only while setText replaces the EditText content, so any text watcher fired by that
     * replace sees it set.
     */
    public boolean settingText;
    /**
     * Starts as a fresh handler. setCallback can replace it with null, which the null checks in
     * onFocusChange and setText allow for.
     */
    public TextFieldFocusHandler callback = new TextFieldFocusHandler();

    @Nullable
    public ExerciseSource preferenceProvider;
    @Nullable
    public Object cell;
    @Nullable
    public Object exponentCell;
    @Nullable
    public TextWatcher textWatcher;
    @Nullable
    public TextWatcher exponentTextWatcher;
    public boolean hideButtonsKeyboard;
    /**
     * The EditText's own background, kept while setEnabled(false) shows the field white.
     */
    @Nullable
    private Drawable enabledBackground;

    public TextFieldView(Context context, AttributeSet attrs) {
        // Supplies textFieldStyle and TextFieldStyle as this layout's default style attribute and
        // style resource.
        super(context, attrs, R.attr.textFieldStyle, R.style.TextFieldStyle);
        // Inflates into this view, so the EditText and the exponent label become its children and
        // can then be looked up by id.
        LayoutInflater.from(getContext()).inflate(R.layout.overlay_input_field, this);
        // missingId tracks the lookup in progress, so the error message names the view that is
        // absent.
        int missingId = R.id.input_field_edittext;
        EditText editText = (EditText) ViewBindings.findChildViewById(this, R.id.input_field_edittext);
        if (editText != null) {
            missingId = R.id.input_field_exponent_view;
            TextView exponentView = (TextView) ViewBindings.findChildViewById(this, R.id.input_field_exponent_view);
            if (exponentView != null) {
                this.editText = editText;
                this.exponentView = exponentView;

                editText.setShowSoftInputOnFocus(false);
                setContentDescription("input");

                editText.addTextChangedListener(new MultiTextWatcher(this, (byte) 7));
                // The label starts invisible but still takes up space; setExponentText later
                // switches it to GONE or VISIBLE.
                exponentView.setVisibility(View.INVISIBLE);

                TypedValue typedValue = new TypedValue();
                // The theme's textFieldStyle value serves as the default style resource when this
                // view's attributes are read, with textFieldViewStyle as the default style
                // attribute.
                context.getTheme().resolveAttribute(R.attr.textFieldStyle, typedValue, true);
                int styleAttribute = typedValue.data;

                TypedArray styledAttributes = context.obtainStyledAttributes(
                        attrs, StyleableAttrs.TEXT_FIELD_VIEW, R.attr.textFieldViewStyle, styleAttribute);

                try {
                    this.errorColor = styledAttributes.getColor(1, Color.TRANSPARENT);
                    // Gravity defaults to 1, which setTextFieldGravity turns into centred text.
                    setTextFieldGravity(styledAttributes.getInt(2, 1));
                } finally {
                    // Recycled in a finally block so the TypedArray is released even if reading a
                    // value throws.
                    styledAttributes.recycle();
                }

                setFocusableInTouchMode(true);
                editText.setFocusableInTouchMode(true);

                // Lets this layout's drawable state, such as focused, follow the state of the
                // EditText.
                addStatesFromChildren();

                editText.setOnFocusChangeListener(this);

                // Lowering both minimums to 1 lets the field be laid out as small as its content.
                editText.setMinimumWidth(1);
                editText.setMinimumHeight(1);
                editText.setSingleLine();
                return;
            }
        }
        m.l("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
        // throw null raises a NullPointerException if the call above returns, so the constructor
        // never completes unless both views were found.
        throw null;
    }

    @Override
    public final boolean requestFocus(int i, Rect rect) {
        // Focus always goes to the EditText; the direction and the rect are ignored.
        return this.editText.requestFocus();
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        TextFieldFocusHandler textFieldFocusHandler = this.callback;
        if (textFieldFocusHandler != null) {
            textFieldFocusHandler.onFocusChanged(this, z);
        }
        // Selection mirrors the focus, and is set only after the handler has been told.
        this.editText.setSelected(z);
    }

    public void setAlpha(int i) {
        // mutate gives each background its own drawable state, so the alpha does not spread to
        // other views sharing that drawable. getBackground here returns the EditText's background,
        // and the exponent label must have a background.
        getBackground().mutate().setAlpha(i);
        this.exponentView.getBackground().mutate().setAlpha(i);
    }

    public void setStrongKeyboardEventListener(@NonNull Function1<InputAction, Unit> strongKeyboardEventListener) {
        this.keyboardEventListener = strongKeyboardEventListener;
    }

    public void setTimerInfoProvider(Function0<TimerInfo> timerContext) {
        this.timerInfoProvider = timerContext;
    }

    public void setPreferenceProvider(@NonNull ExerciseSource preferenceProvider) {
        this.preferenceProvider = preferenceProvider;
    }

    public void setIsRightmostField(boolean isRightmostField) {
    }

    public void setPreferences(UserPreferences userPreferences) {
        this.preferences = userPreferences;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * getBackground returns the EditText's background, so the tint applies to the input box only.
     * Passing false removes the tint entirely; it does not restore an earlier one.
     */
    public void setError(boolean error) {
        if (error) {
            getBackground().setTint(this.errorColor);
            return;
        }
        getBackground().setTintList(null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        EditText editText = this.editText;
        if (!enabled) {
            // The background is saved only when going from enabled to disabled. A second
            // setEnabled(false) therefore keeps the original background, not the white one.
            if (editText.isEnabled()) {
                this.enabledBackground = editText.getBackground();
            }
            editText.setBackgroundColor(-1);
        } else if (!editText.isEnabled()) {
            editText.setBackground(this.enabledBackground);
        }
        editText.setEnabled(enabled);
    }

    @Override
    public final boolean isEnabled() {
        return this.editText.isEnabled();
    }

    public void setText(String text) {
        // The flag wraps exactly the replace of the whole range from 0 to the current length.
        this.settingText = true;
        this.editText.getEditableText().replace(0, this.editText.length(), text);
        this.settingText = false;
        // Any new text clears the error tint, and then the handler is told the new value.
        setError(false);
        TextFieldFocusHandler textFieldFocusHandler = this.callback;
        if (textFieldFocusHandler != null) {
            textFieldFocusHandler.onTextChanged(this, text);
        }
    }

    @NonNull
    public CharSequence getText() {
        return this.editText.getText();
    }

    @NonNull
    public String getTextOrHint() {
        EditText editText = this.editText;
        String textString = editText.getText().toString();
        // Falls back to the hint when the text is empty. The hint must then be non-null, because
        // toString is called on it directly.
        return !TextUtils.isEmpty(textString) ? textString : editText.getHint().toString();
    }

    public Function0<TimerInfo> getTimerInfoProvider() {
        return this.timerInfoProvider;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCellSet(CellSet cellSet) {
        this.cellSet = cellSet;
    }

    public CellSet getCellSet() {
        return this.cellSet;
    }

    public Function1<InputAction, Unit> getStrongKeyboardEventListener() {
        return this.keyboardEventListener;
    }

    public ValueFormatter2 getInputType() {
        return this.cellType;
    }

    public ValueFormatter2 getCellType() {
        return this.cellType;
    }

    public <T> ValueFormatter2 getCellTypeT() {
        return getCellType();
    }

    public void setCellType(ValueFormatter2 cellType) {
        this.cellType = cellType;
        // 8194 is used for every kind that is neither a duration nor REPS. The duration test runs
        // first, and cellType must be non-null because equals is called on it.
        int i = 8194;
        if (cellType instanceof DurationDefinition) {
            i = 36;
        } else if (cellType.equals(RepsUnit.REPS)) {
            i = 2;
        }
        this.editText.setInputType(i);
    }

    public ExerciseSource getPreferenceProvider() {
        return this.preferenceProvider;
    }

    public UserPreferences getPreferences() {
        return this.preferences;
    }

    @Nullable
    public Object getCell() {
        return this.cell;
    }

    public void setCell(@Nullable Object obj) {
        this.cell = obj;
    }

    public void setCallback(TextFieldFocusHandler callback) {
        this.callback = callback;
    }

    @Override
    public Drawable getBackground() {
        return this.editText.getBackground();
    }

    @Override
    public void setBackground(Drawable drawable) {
        this.editText.setBackground(drawable);
    }

    public TextFieldView getTextFieldView() {
        return this;
    }

    public void setTextWatcher(@NonNull TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public ValueFormatter2 getExponentCellType() {
        return this.exponentCellType;
    }

    public Object getExponentCell() {
        return this.exponentCell;
    }

    public void setExponentText(String exponent) {
        TextView textView = this.exponentView;
        // A null or empty exponent hides the label with GONE, so it stops taking up layout space.
        if (TextUtils.isEmpty(exponent)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(exponent);
        // Calls the exponent watcher directly with the new label text. setExponentTextWatcher must
        // have run before any non-empty exponent is set.
        this.exponentTextWatcher.onTextChanged(textView.getText(), 0, 0, 0);
    }

    public void setExponentTextWatcher(@NonNull TextWatcher exponentTextWatcher) {
        this.exponentTextWatcher = exponentTextWatcher;
    }

    public void setExponentCellType(@NonNull ValueFormatter2 exponentCellType) {
        // The exponent kind can be set only once. A second call goes to Errors.fail, and the first
        // value stays.
        if (this.exponentCellType != null) {
            Errors.fail("Cannot change exponentCellType");
        } else {
            this.exponentCellType = exponentCellType;
        }
    }

    public void setTextFieldGravity(int gravity) {
        int gravityFlag;
        // 0 aligns the text to the start and any value other than 0 or 1 to the end, both centred
        // vertically; 1 centres it both ways.
        if (gravity == 0) {
            gravityFlag = Gravity.START | Gravity.CENTER_VERTICAL;
        } else if (gravity == 1) {
            gravityFlag = Gravity.CENTER;
        } else {
            gravityFlag = Gravity.END | Gravity.CENTER_VERTICAL;
        }
        this.editText.setGravity(gravityFlag);
    }

    public void setExponentCell(Object obj) {
        this.exponentCell = obj;
    }

    public void setHideButtonsKeyboard(boolean hideButtonsKeyboard) {
        this.hideButtonsKeyboard = hideButtonsKeyboard;
    }

    public void setInputFocusable(boolean focusable) {
        EditText editText = this.editText;
        // Both the EditText and this container are changed, so when the value is false neither one
        // can take focus.
        editText.setFocusable(focusable);
        editText.setFocusableInTouchMode(focusable);
        setFocusable(focusable);
        setFocusableInTouchMode(focusable);
    }

    public void setHint(@NonNull String hint) {
        EditText editText = this.editText;
        // The hint changes only while the field is empty. A hint passed while text is present is
        // dropped, and the older hint shows once the text is cleared.
        if (TextUtils.isEmpty(editText.getText())) {
            editText.setHint(hint);
        }
    }

    public void increment() {
        step(1);
    }

    public void decrement() {
        step(-1);
    }

    /**
     * Adds delta to the number shown (the hint when the field is empty, 0 when neither reads as a
     * number), never going below 0, keeping the decimals typed: 72.5 steps to 73.5, 80 to 81.
     */
    private void step(int delta) {
        BigDecimal value;
        try {
            // An empty field with no hint yields the string null. That string fails to parse, so
            // the step starts from 0.
            CharSequence shown = TextUtils.isEmpty(editText.getText()) ? editText.getHint() : editText.getText();
            // Comma decimals parse too: a hint of 72,5 is read as 72.5.
            value = new BigDecimal(String.valueOf(shown).trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            value = BigDecimal.ZERO;
        }
        // Decrementing 0 gives -1, which is clamped back to 0.
        value = value.add(BigDecimal.valueOf(delta)).max(BigDecimal.ZERO);
        // toPlainString avoids exponent form after stripping. For example, 99 plus 1 strips to
        // 1E+2 but is written as 100. setText then clears the error tint and notifies the handler.
        setText(value.stripTrailingZeros().toPlainString());
    }
}
