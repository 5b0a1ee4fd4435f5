/*
 * Fills the params held by AlertDialogHandle, and the inherited create() and show() read them.
 * Each setter overwrites the previous value and returns this so calls can be chained. The int
 * overloads resolve their text through params.context at the moment of the call, not when the
 * dialog is built.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The app's alert dialog builder (Material style). Each setter records into params and returns
 * this builder; themeResId 0 means the context's alert dialog theme.
 */
public class AlertDialogBuilder extends AlertDialogHandle {

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public AlertDialogBuilder setTitle(int titleId) {
        // getText keeps any styling in the resource. An unknown id throws
        // Resources.NotFoundException right away.
        params.title = params.context.getText(titleId);
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    public AlertDialogBuilder setMessage(int messageId) {
        params.message = params.context.getText(messageId);
        return this;
    }

    public AlertDialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    /**
     * Text and listener are stored together. If the text is null, create() skips the button even
     * when a listener is set.
     */
    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = text;
        params.positiveButtonListener = listener;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        // Resolves the text and then goes through the CharSequence overload, so both overloads
        // store the same way.
        return setPositiveButton(params.context.getText(textId), listener);
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeButtonText = text;
        params.negativeButtonListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(params.context.getText(textId), listener);
    }

    public AlertDialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.neutralButtonText = text;
        params.neutralButtonListener = listener;
        return this;
    }

    /**
     * Plain item lists use the same onClickListener field. create() picks multi-choice before
     * single-choice, so a multi-choice flag set elsewhere would take precedence. By platform
     * convention, a checkedItem of -1 means nothing is preselected.
     */
    public AlertDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        params.items = items;
        params.isSingleChoice = true;
        params.checkedItem = checkedItem;
        params.onClickListener = listener;
        return this;
    }

    /**
     * Runs however the dialog closes, whether by a button, by back or by cancel.
     */
    public AlertDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        params.onDismissListener = listener;
        return this;
    }
}
