package unnamed;

/**
 * The pay wall dialog's buttons: confirm opens the upgrade screen on the page of the feature that
 * hit its limit, cancel closes the dialog.
 */
public final class PayWallConfirmListener implements Callbacks {
    public final ConfirmDialogFragment2 dialog;
    public final BaseActivity activity;
    public final int featureCode;

    public PayWallConfirmListener(ConfirmDialogFragment2 dialog, BaseActivity activity, int featureCode) {
        this.dialog = dialog;
        this.activity = activity;
        this.featureCode = featureCode;
    }

    @Override
    public final void onCancel() {
        dialog.dismiss();
    }

    @Override
    public final void performAction() {
        dialog.dismiss();
        activity.viewModel.launch(new UpgradeArgs(featureCode), null);
    }
}
