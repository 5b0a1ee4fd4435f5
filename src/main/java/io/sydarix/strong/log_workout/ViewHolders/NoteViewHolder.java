/*
 * Shows one editable note row, styled as a regular or a pinned note, with an optional superset
 * color bar. The constructor reads both color sets from theme styles once. bind then sets the
 * text, the pinned styling and the bar, and sizes the bar to the note field's height at the next
 * pre-draw. Typed edits reach the owner through Callback.noteHasChanged with the adapter position,
 * while text put in by setText is skipped through a one-shot flag. A layout listener keeps the bar
 * height matched when the field grows or shrinks.
 */
package io.sydarix.strong.log_workout.ViewHolders;

import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import io.sydarix.strong.R;

public class NoteViewHolder extends SwipeableSupersetViewHolder
        implements TextWatcher, View.OnLayoutChangeListener, View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Reports note events to the owner, identified by the holder's adapter position at the time of
     * the event.
     */
    public interface Callback {
        void noteHasChanged(String noteText, int position);
        void onPinNoteClicked(int position);
        void noteInFocus(int position);
    }

    private final Callback callback;

    final EditText noteField;
    /**
     * Last note text the owner already knows; an edit is reported only when the new text differs
     * from it.
     */
    private String noteBefore;

    final FrameLayout container;
    private int backgroundColor;

    // Pinned note button.
    final ImageButton pinNoteButton;

    // Superset bar.
    final View supersetBar;

    /**
     * Set by setText so that the onTextChanged fired by that programmatic change is swallowed; the
     * next onTextChanged clears it.
     */
    private boolean skipTextWatcherOnce;
    /**
     * Set by bind so that the first layout change after binding is ignored, because bind schedules
     * its own bar resize at pre-draw.
     */
    private boolean skipLayoutChangeCallbackOnce;
    private String hintRegularNote;
    private String hintPinnedNote;
    private int textColorRegular;
    private int textHintColorRegular;
    private int regularBackgroundColor;
    private int textColorPinned;
    private int textHintColorPinned;
    private int pinBackgroundColor;


    @Override public View getSwipeableContainerView() {return container;}

    @Override public View getSupersetBar() {return supersetBar;}

    public NoteViewHolder(View itemView, Callback callback) {
        super(itemView);

        container = itemView.findViewById(R.id.swipeable_container);
        noteField = itemView.findViewById(R.id.note_field);

        // Pinned note button.
        pinNoteButton = itemView.findViewById(R.id.pin_note_button);

        // Super set bar.
        supersetBar = itemView.findViewById(R.id.superset_bar);

        this.callback = callback;
        noteBefore = "";

        hintRegularNote = itemView.getContext().getString(R.string.log_workout__hint_regular_note);
        hintPinnedNote = itemView.getContext().getString(R.string.log_workout__hint_pinned_notes);

        // No attribute set is passed, so the colors come from the style the theme assigns to
        // regularNoteStyle; a missing color falls back to 0, which is fully transparent.
        TypedArray typedArray = itemView.getContext().obtainStyledAttributes(null, R.styleable.NoteStyle, R.attr.regularNoteStyle, 0);

        // NoteStyle indices: 0 background color, 1 text color, 2 hint text color.
        try {
            textColorRegular = typedArray.getColor(1, 0);

            textHintColorRegular = typedArray.getColor(2, 0);

            regularBackgroundColor = typedArray.getColor(0, 0);
        } finally {
            typedArray.recycle();
        }

        typedArray = itemView.getContext().obtainStyledAttributes(null, R.styleable.NoteStyle, R.attr.pinnedNoteStyle, 0);

        try {
            textColorPinned = typedArray.getColor(1, 0);

            textHintColorPinned = typedArray.getColor(2, 0);

            pinBackgroundColor = typedArray.getColor(0, 0);
        } finally {
            typedArray.recycle();
        }

        noteField.addTextChangedListener(this);

        noteField.addOnLayoutChangeListener(this);

        noteField.setOnFocusChangeListener(this);

        pinNoteButton.setOnClickListener(this);
    }

    public void bind(String contents, boolean pinned, int superSetColor) {
        skipLayoutChangeCallbackOnce = true;

        setText(contents);

        setPinned(pinned);

        setSuperSetColor(superSetColor);

        // Runs once after the next layout, when the note field's height reflects the new text; it
        // removes itself so it does not run every frame, and returning true lets the frame draw.
        container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                container.getViewTreeObserver().removeOnPreDrawListener(this);

                setSupersetBarHeight();

                return true;
            }
        });
    }

    /**
     * Switches the hint, text colors, field background tint and pin icon tint together; mutate
     * keeps each tint from reaching other views that share the same drawable state.
     */
    public void setPinned(boolean pinned) {
        noteField.setHint(pinned ? hintPinnedNote : hintRegularNote);
        noteField.setHintTextColor(pinned ? textHintColorPinned : textHintColorRegular);
        noteField.setTextColor(pinned ? textColorPinned : textColorRegular);

        // Colorize background.
        noteField.getBackground().mutate().setTint(pinned ? pinBackgroundColor : regularBackgroundColor);

        // Colorize pin note button.
        pinNoteButton.getDrawable().mutate().setTint(pinned ? textColorPinned : textColorRegular);
    }

    public void setText(String text) {
        skipTextWatcherOnce = true;

        noteField.setText(text);
    }

    private void setSupersetBarHeight() {
        if (supersetBar.getVisibility() == View.VISIBLE) {
            int height = noteField.getHeight();
            ViewGroup.LayoutParams params = supersetBar.getLayoutParams();
            params.height = height;
            supersetBar.setLayoutParams(params);
        }
    }

    public void setFocusToInputField() {
        noteField.requestFocus();
    }

    @Override public void afterTextChanged(Editable editable) {}

    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only vertical changes matter: a note wrapping from one line to two changes bottom, so
        // the bar is stretched to the new height, while a width-only change is ignored.
        if (!skipLayoutChangeCallbackOnce && (top != oldTop || bottom != oldBottom)) {
            setSupersetBarHeight();
        } else if (skipLayoutChangeCallbackOnce) {
            skipLayoutChangeCallbackOnce = false;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!skipTextWatcherOnce) {

            // Example: with noteBefore "squat" and the field now "squat 5", the new text is
            // reported and becomes noteBefore; an event that leaves the text equal to noteBefore
            // reports nothing.
            if (!charSequence.toString().equals(noteBefore)) {
                if (callback != null) {
                    callback.noteHasChanged(charSequence.toString(), getAdapterPosition());
                }

                noteBefore = charSequence.toString();
            }

        } else {
            skipTextWatcherOnce = false;
        }
    }

    @Override
    public void onClick(View view) {
        callback.onPinNoteClicked(getAdapterPosition());
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        String text = noteField.getText().toString();

        if (hasFocus) {
            // Syncing on focus gain makes the text shown at that moment the baseline, so only
            // later edits are reported; losing focus does nothing.
            noteBefore = text;

            callback.noteInFocus(getAdapterPosition());
        }
    }
}
