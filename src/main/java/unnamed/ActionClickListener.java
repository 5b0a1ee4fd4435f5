/*
 * Handles clicks on the bar dialog's buttons. With action 0 it closes the dialog through the
 * owner's listener. Otherwise it reads the three text fields from the owner's binding and parses
 * the second and third as doubles. It then builds a Bar, hands a write task to the repository's
 * store, posts an update event, reloads the bar types and closes the dialog. The owner's binding
 * and listener must both be set before a click, or the uninitialized error for that field is
 * raised.
 */
package unnamed;

import android.text.Editable;
import android.view.View;


import io.sydarix.strong.ui.settings.BarsActivity;

/**
 * Click handler of the bar dialog: action 0 dismisses it, any other action saves the bar from the
 * inputs (its name, kilograms and pounds; the binding holds them as detailsET, nameET and
 * descriptionET), as a new bar or as the bar the dialog edits.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 only dismisses, and any other value saves.
     */
    public final byte action;
    /**
     * The binding, listener and bar of this dialog are read at click time, not at construction.
     */
    public final EditFieldsDialogFragment owner;

    public ActionClickListener(EditFieldsDialogFragment owner, byte action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // A missing listener calls Objects2.throwUninitialized with the field name; the following
        // throw null ends the method if that call returns.
        if (action == 0) {
            Listener2 listener = owner.listener;
            if (listener != null) {
                ((EditFieldsDialogFragment) listener.dialog).dismiss();
                return;
            } else {
                Objects2.throwUninitialized("listener");
                throw null;
            }
        }
        // The binding is read again before each field, and each read must be non-null.
        FragmentEditFieldsBinding binding = owner.binding;
        if (binding != null) {
            Editable text = binding.detailsET.getText();
            // String.valueOf picks the Object overload here, so a null Editable becomes the
            // four-letter text null rather than failing.
            String valueOf = String.valueOf(text);
            FragmentEditFieldsBinding binding2 = owner.binding;
            if (binding2 != null) {
                Editable text2 = binding2.nameET.getText();
                Double ad = kotlin.text.StringsKt.toDoubleOrNull(String.valueOf(text2));
                if (ad != null) {
                    FragmentEditFieldsBinding binding3 = owner.binding;
                    if (binding3 != null) {
                        Editable text3 = binding3.descriptionET.getText();
                        // The same rule applies to the third field: unparsable text ends the click
                        // with nothing written.
                        Double ad3 = kotlin.text.StringsKt.toDoubleOrNull(String.valueOf(text3));
                        if (ad3 != null) {
                            Listener2 listener2 = owner.listener;
                            if (listener2 != null) {
                                // The listener's host must be a BarsActivity, or this cast fails.
                                BarsActivity barsActivity = (BarsActivity) listener2.host;
                                BarTypeViewModel viewModel = barsActivity.getViewModel();
                                // An edited bar keeps its id (the store replaces it); a new one gets
                                // a fresh id.
                                String barId = owner.bar != null ? owner.bar.id : StringUtils.newId();
                                // The arguments follow field order: raw detailsET text, then the
                                // parsed nameET and descriptionET numbers.
                                Bar bar = new Bar(barId, valueOf, ad, ad3, true);
                                ApiClient repository = viewModel.getBarRepository();
                                // An empty id throws before anything is written, posted or
                                // dismissed.
                                if (barId.length() > 0) {
                                    // The write goes to store.execute as a BarWriteTask with mode
                                    // byte 1; the steps after it do not wait on a result in this
                                    // method.
                                    repository.store.execute(new BarWriteTask(bar, (byte) 1));
                                    // Posts an UPDATE event for User with an empty string on the
                                    // shared bus, then reloads the bar types shown in the list.
                                    Event change = new Event(User.class, EventKind.UPDATE, "");
                                    ProxyRegistry.bus.post(change);
                                    viewModel.loadBarTypes();
                                    ((EditFieldsDialogFragment) listener2.dialog).dismiss();
                                } else {
                                    throw new IllegalArgumentException("Bar ID cannot be empty");
                                }
                                return;
                            } else {
                                Objects2.throwUninitialized("listener");
                                throw null;
                            }
                        }
                        return;
                    } else {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                }
                return;
            } else {
                Objects2.throwUninitialized("binding");
                throw null;
            }
        } else {
            Objects2.throwUninitialized("binding");
            throw null;
        }
    }
}
