/*
 * Collects the settings of one alert dialog in public fields, which a builder or any caller fills
 * one by one before create() reads them. Only the context is fixed at construction; every other
 * field starts null or false, except cancelable (true) and checkedItem (-1).
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * What an AlertDialogBuilder has been told so far. Callers may set the fields directly; create()
 * reads them all.
 */
public final class ConfirmAlertParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    public DialogInterface.OnDismissListener onDismissListener;
    public boolean cancelable = true;
    public CharSequence[] items;
    public boolean isMultiChoice;
    /**
     * Meant to run parallel to items, one flag per row, when isMultiChoice is set.
     */
    public boolean[] checkedItems;
    public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
    public boolean isSingleChoice;
    /**
     * As in AlertDialog's single-choice lists, -1 marks no row as checked.
     */
    public int checkedItem = -1;
    public DialogInterface.OnClickListener onClickListener;

    public ConfirmAlertParams(Context context) {
        this.context = context;
    }
}
