/*
 * A small dialog activity that asks for one positive number. The title comes from the
 * "INTENT_TITLE" extra and the starting value from "INTENT_VALUE"; confirming returns the typed
 * value under that same key, and either button closes the dialog. The dialog is raised while the
 * keyboard is visible.
 */
package io.sydarix.strong.ui.main.profile.widgets.nutrition.dialogs;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import io.sentry.m;
import io.sydarix.strong.R;
import io.sydarix.strong.ui.log_workout.TextFieldView;

import unnamed.Binding;
import unnamed.CaloriesCellType;
import unnamed.KeyboardAwareActivity;
import unnamed.NumberFormats;
import unnamed.MultiTextWatcher;
import unnamed.ToastUtils;

public class NumberChooserDialogActivity extends KeyboardAwareActivity implements View.OnClickListener {
    public static final int INITIAL_STATE;
    /**
     * Holds the views found in onCreate; its fields are cast back to their view types where they
     * are used.
     */
    public Binding binding;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onKeyboardVisibilityChanged(int keyboardHeight, boolean visible) {
        // Lifts the dialog by half the keyboard height, so an 800 px keyboard gives -400, and
        // returns it to 0 when the keyboard hides.
        int translationY = visible ? -keyboardHeight / 2 : 0;
        ((RelativeLayout) binding.container).animate().translationY(translationY).setDuration(keyboardAnimationDuration).setInterpolator(keyboardInterpolator).start();
    }

    @Override
    public void onClick(View v) {
        // Compares by identity with the confirm button; only it sets a result, so cancel leaves
        // the caller with a cancelled result.
        if (v == (Button) binding.confirmButton) {
            // After NumberFormats.normalizeDecimal the text must parse as a float, or
            // Float.parseFloat throws NumberFormatException. The value goes back in the launching
            // intent itself, so its other extras, such as the title, return with it; -1 is
            // RESULT_OK.
            setResult(-1, getIntent().putExtra("INTENT_VALUE", Float.parseFloat(NumberFormats.normalizeDecimal(((TextFieldView) binding.valueField).getText().toString()))));
        }
        // Every click closes the dialog.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.target_calories_activity_dialog, null, false);
        // i holds the id being looked up, so that a missing view can be named in the message at
        // the end.
        int i = R.id.dialog;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.dialog);
        if (relativeLayout != null) {
            i = R.id.negative_button;
            Button cancelButton = (Button) ViewBindings.findChildViewById(inflate, R.id.negative_button);
            if (cancelButton != null) {
                i = R.id.positive_button;
                Button okButton = (Button) ViewBindings.findChildViewById(inflate, R.id.positive_button);
                if (okButton != null) {
                    i = R.id.text_field_input;
                    TextFieldView textFieldView = (TextFieldView) ViewBindings.findChildViewById(inflate, R.id.text_field_input);
                    if (textFieldView != null) {
                        i = R.id.title_field;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title_field);
                        if (titleView != null) {
                            CoordinatorLayout root = (CoordinatorLayout) inflate;
                            this.binding = new Binding(root, relativeLayout, cancelButton, okButton, textFieldView, titleView, (byte) 25);
                            setContentView(root);
                            ((Button) this.binding.cancelButton).setOnClickListener(this);
                            ((Button) this.binding.confirmButton).setOnClickListener(this);
                            ((TextView) this.binding.titleView).setText(getIntent().getStringExtra("INTENT_TITLE"));
                            // A missing extra reads as 0.
                            float value = getIntent().getFloatExtra("INTENT_VALUE", 0.0f);
                            // Only a positive value is shown, so with none passed the field starts
                            // empty and confirm starts disabled. The text is set before the
                            // watcher is attached, so this first value is not reported to it.
                            if (value > 0.0f) {
                                ((TextFieldView) this.binding.valueField).setText(String.valueOf(value));
                            }
                            ((Button) this.binding.confirmButton).setEnabled(value > 0.0f);
                            ((TextFieldView) this.binding.valueField).setCellType(CaloriesCellType.CALORIES);
                            ((TextFieldView) this.binding.valueField).setTextWatcher(new MultiTextWatcher(this, (byte) 4));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; the message gives the resource name of the id left in
        // i.
        m.l("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
