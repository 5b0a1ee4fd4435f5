package unnamed;

import android.content.DialogInterface;

import io.sydarix.strong.ui.settings.ImportCsvActivity;

import java.util.Date;

/**
 * Positive button of the import screen's wrong-date dialog (ActionClickListener2 kind 13, a row
 * of past imports): kind 1 removes the import made at date through the view model
 * (SocialLoginCoroutine case 4). Only kind 1 is built.
 */
public final class ConfirmDateListener implements DialogInterface.OnClickListener {
    public final ImportCsvActivity activity;
    public final Date date;
    public final byte kind;

    public ConfirmDateListener(ImportCsvActivity activity, Date date, byte kind) {
        this.activity = activity;
        this.date = date;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ItemListViewModel viewModel = activity.getViewModel();
        CoroutineLauncher.launch(ViewModelScopes.scope(viewModel), null, null, new SocialLoginCoroutine(viewModel, date, null, (byte) 4), 3);
    }
}
