/*
 * Binds a text field view's input field, cursor and underline from a source view tree; unbind
 * nulls all three and the target, so a second unbind throws IllegalStateException.
 */
package io.sydarix.strong.log_workout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class TextFieldView_ViewBinding<T extends TextFieldView> implements Unbinder {
  protected T target;

  @UiThread
  public TextFieldView_ViewBinding(T target, View source) {
    this.target = target;

    target.inputField = Utils.findRequiredViewAsType(source, R.id.input_field, "field 'inputField'", ExerciseSetTextView.class);
    // The cursor and underline are fetched uncast as plain View fields, while the input field must
    // be an ExerciseSetTextView.
    target.cursor = Utils.findRequiredView(source, R.id.cursor, "field 'cursor'");
    target.underline = Utils.findRequiredView(source, R.id.underline, "field 'underline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inputField = null;
    target.cursor = null;
    target.underline = null;

    this.target = null;
  }
}
