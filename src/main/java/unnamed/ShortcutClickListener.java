/*
 * Click handler that opens a plan screen through the navigator of the upgrade fragment's view
 * model, passing the activity and a plan id. kind chooses which plan of the PlansState to open: 0
 * opens the first plan, and any other value opens the second.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ShortcutClickListener
    implements android.view.View.OnClickListener {

    public final byte kind;

    public final UpgradeFragment2 fragment;

    public final PlansState item;

    public ShortcutClickListener(UpgradeFragment2 upgradeFragment2, PlansState item, byte kind) {
        this.kind = kind;
        this.fragment = upgradeFragment2;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ScreenNavigator screenShow = fragment.getViewModel().getNavigator();
                Context context = fragment.requireActivity();
                String str = item.firstPlan.id;
                screenShow.show(context, str);
                break;
            default:
                // Same flow as case 0, using the second plan's id.
                ScreenNavigator screenShow2 = fragment.getViewModel().getNavigator();
                Context context2 = fragment.requireActivity();
                String str2 = item.secondPlan.id;
                screenShow2.show(context2, str2);
                break;
        }
    }

}
