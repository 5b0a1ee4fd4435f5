/*
 * Message carried on the keyboard bus: a Type saying what happened, plus a text field view or an
 * input string depending on which constructor built it. Fields are private with no setters, and
 * reference fields a constructor does not set stay null.
 */
package io.sydarix.strong.common.keyboard;

import io.sydarix.strong.log_workout.ExerciseSetTextView;
import io.sydarix.strong.log_workout.TextFieldView;

public class CustomKeyboardEvent {

    private Type type;
    private int inputAtPosition;
    private String input;
    private TextFieldView textFieldView;
    private ExerciseSetTextView view;

    public TextFieldView getTextFieldView() {
        return textFieldView;
    }

    /**
     * Kinds of keyboard action or request an event can carry.
     */
    public enum Type {
        SHOW,
        HIDE,
        NEXT,
        INPUT,
        DELETE,
        REST_TIMER,
        TAG,
        NEW_EXERCISE_SET,
        PLATE_CALCULATOR
    }

    public CustomKeyboardEvent(Type type) {
        this.type = type;
    }

    public CustomKeyboardEvent(Type type, TextFieldView textFieldView) {
        this.type = type;
        this.textFieldView = textFieldView;
    }

    public CustomKeyboardEvent(Type type, String input) {
        this.type = type;
        this.input = input;
    }

    public Type getType() {
        return type;
    }

    public ExerciseSetTextView getView() {
        return view;
    }

    public String getInput() {
        return input;
    }

}
