/*
 * Renders state changes into an UpgradeFragment2's view binding, with caseId choosing one of three
 * handlers inside invoke. Case 0 shows or hides stateFrame from a Boolean. Case 1 puts the two
 * plan labels of a PlansState into titleView and subtitleView and gives the two rows click
 * listeners bound to that state. Any other caseId treats the value as an EntitlementState and lays
 * out the card, action and message. Each step re-reads fragment.binding and calls
 * Objects2.throwUninitialized when it is null, so invoke must run only while the fragment's
 * binding is set. Each call that completes returns Unit.INSTANCE.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import io.sydarix.strong.R;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateRenderer implements Function1 {
    /**
     * Picks the handler: 0 and 1 select the first two cases, and any other value selects the
     * entitlement case.
     */
    public final byte caseId;
    public final UpgradeFragment2 fragment;

    public StateRenderer(UpgradeFragment2 upgradeFragment, byte caseId) {
        this.caseId = caseId;
        this.fragment = upgradeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                Boolean visible = (Boolean) obj;
                UpgradeFragment2 upgradeFragment = this.fragment;
                UpgradeBinding upgradeBinding = upgradeFragment.binding;
                if (upgradeBinding != null) {
                    ((FrameLayout) upgradeBinding.stateFrame).setVisibility(visible.booleanValue() ? 0 : 8);
                    return Unit.INSTANCE;
                }
                Objects2.throwUninitialized("binding");
                // Reached only if throwUninitialized returns; the path then ends with a
                // NullPointerException.
                throw null;
            case 1:
                PlansState plansState = (PlansState) obj;
                UpgradeFragment2 upgradeFragment2 = this.fragment;
                UpgradeBinding upgradeBinding2 = upgradeFragment2.binding;
                if (upgradeBinding2 == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                ((TextView) upgradeBinding2.titleView).setText(plansState.firstPlan.label);
                UpgradeBinding upgradeBinding3 = upgradeFragment2.binding;
                if (upgradeBinding3 == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                upgradeBinding3.subtitleView.setText(plansState.secondPlan.label);
                UpgradeBinding upgradeBinding4 = upgradeFragment2.binding;
                if (upgradeBinding4 == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                ((LinearLayout) upgradeBinding4.firstRow).setOnClickListener(new ShortcutClickListener(upgradeFragment2, plansState, (byte) 0));
                UpgradeBinding upgradeBinding5 = upgradeFragment2.binding;
                if (upgradeBinding5 == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                ((LinearLayout) upgradeBinding5.secondRow).setOnClickListener(new ShortcutClickListener(upgradeFragment2, plansState, (byte) 1));
                return Unit.INSTANCE;
            default:
                // A caseId other than 0 or 1 must receive an EntitlementState, or the cast throws.
                // A state that is neither ProEntitlement nor MonthlyEntitlement changes nothing.
                EntitlementState uiState = (EntitlementState) obj;
                if (uiState instanceof ProEntitlement) {
                    UpgradeBinding upgradeBinding6 = this.fragment.binding;
                    if (upgradeBinding6 == null) {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                    ((FrameLayout) upgradeBinding6.placeholderFrame).setVisibility(8);
                    UpgradeBinding upgradeBinding7 = this.fragment.binding;
                    if (upgradeBinding7 == null) {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                    ((MaterialCardView) upgradeBinding7.card).setVisibility(8);
                    UpgradeBinding upgradeBinding8 = this.fragment.binding;
                    if (upgradeBinding8 == null) {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                    upgradeBinding8.firstAction.setVisibility(8);
                    UpgradeBinding upgradeBinding9 = this.fragment.binding;
                    if (upgradeBinding9 == null) {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                    ((TextView) upgradeBinding9.messageTitle).setText(this.fragment.getString(R.string.upgrade__lifetime_title));
                    UpgradeBinding upgradeBinding10 = this.fragment.binding;
                    if (upgradeBinding10 == null) {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                    ((TextView) upgradeBinding10.messageBody).setText(this.fragment.getString(R.string.upgrade__state_message));
                    UpgradeBinding upgradeBinding11 = this.fragment.binding;
                    if (upgradeBinding11 == null) {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                    ((ImageView) upgradeBinding11.iconView).setColorFilter(this.fragment.requireContext().getColor(R.color.upgrade_icon_loading));
                } else if (uiState instanceof MonthlyEntitlement) {
                    MonthlyEntitlement loadedState = (MonthlyEntitlement) uiState;
                    Date date = loadedState.date;
                    boolean active = loadedState.active;
                    boolean renewing = loadedState.renewing;
                    UpgradeBinding upgradeBinding12 = this.fragment.binding;
                    if (upgradeBinding12 == null) {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                    ((FrameLayout) upgradeBinding12.placeholderFrame).setVisibility(active ? 0 : 8);
                    UpgradeBinding upgradeBinding13 = this.fragment.binding;
                    if (upgradeBinding13 == null) {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                    ((MaterialCardView) upgradeBinding13.card).setVisibility(0);
                    UpgradeBinding upgradeBinding14 = this.fragment.binding;
                    if (upgradeBinding14 == null) {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                    upgradeBinding14.firstAction.setVisibility(0);
                    // The date is formatted once with the fragment's format and reused in
                    // whichever message is chosen below.
                    String format = this.fragment.getDateFormat().format(date);
                    UpgradeBinding upgradeBinding15 = this.fragment.binding;
                    if (upgradeBinding15 == null) {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                    ((TextView) upgradeBinding15.messageTitle).setText(this.fragment.getString(R.string.upgrade__state_title_active));
                    UpgradeBinding upgradeBinding16 = this.fragment.binding;
                    if (upgradeBinding16 == null) {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                    ((ImageView) upgradeBinding16.iconView).setColorFilter(this.fragment.requireContext().getColor(active ? R.color.calendar_selected_text : R.color.neutral_surface));
                    UpgradeBinding upgradeBinding17 = this.fragment.binding;
                    if (upgradeBinding17 == null) {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                    TextView textView = (TextView) upgradeBinding17.messageBody;
                    // getClass() throws NullPointerException if the formatted text is null, before
                    // it reaches getString.
                    format.getClass();
                    // Active with renewing picks expires_on, active alone picks expired_on,
                    // renewing alone picks renews_on, and neither picks renewed_on; each gets the
                    // formatted date as its argument.
                    textView.setText(active ? renewing ? this.fragment.getString(R.string.upgrade__expires_on, format) : this.fragment.getString(R.string.upgrade__expired_on, format) : renewing ? this.fragment.getString(R.string.upgrade__renews_on, format) : this.fragment.getString(R.string.upgrade__renewed_on, format));
                }
                return Unit.INSTANCE;
        }
    }
}
