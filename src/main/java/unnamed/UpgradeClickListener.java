package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The buttons of UpgradeFragment2: kind 0 closes the screen, 1 opens the store's subscription
 * page of this app, any other kind restores the user's purchases.
 */
public final class UpgradeClickListener implements View.OnClickListener {
    public final UpgradeFragment2 fragment;
    public final int kind;

    public UpgradeClickListener(UpgradeFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.requireActivity().finish();
                return;
            case 1:
                String packageName = this.fragment.requireContext().getPackageName();
                Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?package=" + packageName);
                this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return;
            default:
                this.fragment.getViewModel().restorePurchases();
        }
    }
}
