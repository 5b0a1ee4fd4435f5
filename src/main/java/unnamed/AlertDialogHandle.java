/*
 * Holds the ConfirmAlertParams that subclass setters fill in and turns them into a
 * MaterialAlertDialogBuilder. Only values that were set are applied, so anything left null keeps
 * the builder's default. Each create() call makes a new dialog from the current params, so one
 * handle can produce several dialogs.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The part of an alert dialog builder that holds its parameters and builds the dialog: create()
 * makes a Material alert dialog from params, show() creates and shows it.
 */
public class AlertDialogHandle {
    /**
     * The reference is final but its contents change: the setters of AlertDialogBuilder write into
     * it directly.
     */
    public final ConfirmAlertParams params;
    public final int themeResId;
    /** The dialog's background when a subclass sets one; null keeps the theme's. */
    public Drawable background;

    public AlertDialogHandle(Context context, int themeResId) {
        this.params = new ConfirmAlertParams(context);
        this.themeResId = themeResId;
    }

    public AlertDialog create() {
        ConfirmAlertParams p = this.params;
        // themeResId is passed as given. As the subclass notes, 0 leaves the choice to the
        // context's alert dialog theme.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(p.context, themeResId);
        if (p.title != null) {
            builder.setTitle(p.title);
        }
        if (p.message != null) {
            builder.setMessage(p.message);
        }
        if (p.view != null) {
            builder.setView(p.view);
        }
        if (p.positiveButtonText != null) {
            builder.setPositiveButton(p.positiveButtonText, p.positiveButtonListener);
        }
        if (p.negativeButtonText != null) {
            builder.setNegativeButton(p.negativeButtonText, p.negativeButtonListener);
        }
        if (p.neutralButtonText != null) {
            builder.setNeutralButton(p.neutralButtonText, p.neutralButtonListener);
        }
        // The items are checked once, and the mode falls from multi-choice to single-choice to
        // plain. For example, isSingleChoice true with checkedItem 2 shows a radio list with the
        // third row checked.
        if (p.items != null) {
            if (p.isMultiChoice) {
                builder.setMultiChoiceItems(p.items, p.checkedItems, p.multiChoiceListener);
            } else if (p.isSingleChoice) {
                builder.setSingleChoiceItems(p.items, p.checkedItem, p.onClickListener);
            } else {
                builder.setItems(p.items, p.onClickListener);
            }
        }
        if (p.onDismissListener != null) {
            builder.setOnDismissListener(p.onDismissListener);
        }
        if (background != null) {
            builder.setBackground(background);
        }
        // Applied unconditionally, unlike the null-guarded values above.
        builder.setCancelable(p.cancelable);
        return builder.create();
    }

    /**
     * Returns the shown dialog so the caller can dismiss it or reach its buttons.
     */
    public AlertDialog show() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
