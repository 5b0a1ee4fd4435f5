/*
 * Supplies a value from the Health Connect settings activity each time it is invoked, with the
 * kind byte fixed at construction choosing the source. Kind 0 gives the activity's default
 * view-model provider factory, kind 1 the result of r(), and any other kind the result of m().
 */
package unnamed;

import io.sydarix.strong.ui.health_connect.HealthConnectSettingsActivity;

import kotlin.jvm.functions.Function0;

public final class HealthConnectSettingsSupplier implements Function0 {
    public final byte kind;
    public final HealthConnectSettingsActivity activity;

    public HealthConnectSettingsSupplier(HealthConnectSettingsActivity healthConnectSettingsActivity, byte b) {
        this.kind = b;
        this.activity = healthConnectSettingsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.r();
            default:
                return this.activity.m();
        }
    }
}
