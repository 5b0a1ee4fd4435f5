/*
 * Settings action chosen by a byte code: 0 shows the add-widget bottom sheet, 1 opens the health
 * connect settings activity, and any other value launches the upgrade flow. invoke returns Unit on
 * every branch.
 */
package unnamed;

import android.content.Intent;

import io.sydarix.strong.ui.health_connect.HealthConnectSettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedAction implements Function0 {
    public final byte action;
    public final SettingsFragment host;

    public SwitchedAction(SettingsFragment settingsFragment, byte action) {
        this.action = action;
        this.host = settingsFragment;
    }

    @Override
    public final Object invoke() {
        byte action = this.action;
        SettingsFragment fragment = this.host;
        switch (action) {
            case 0:
                // The sheet is shown on the fragment's child fragment manager under the tag
                // add_widget_bottom_sheet.
                new AddWidgetBottomSheetFragment().show(fragment.getChildFragmentManager(), "add_widget_bottom_sheet");
                return Unit.INSTANCE;
            case 1:
                fragment.startActivity(new Intent(fragment.requireContext(), HealthConnectSettingsActivity.class));
                return Unit.INSTANCE;
            default:
                fragment.upgradeLauncher.launch(new UpgradeArgs(2), null);
                return Unit.INSTANCE;
        }
    }
}
