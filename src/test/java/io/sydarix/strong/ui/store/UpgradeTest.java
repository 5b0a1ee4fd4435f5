package io.sydarix.strong.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import io.github.xilinjia.krdb.types.RealmInstant;
import io.sydarix.billing.PlayStoreStandIn;
import io.sydarix.data.user.UserRealm;

import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.StrongApplication;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.main.measurements.LogMeasurementDialogActivity;
import io.sydarix.strong.ui.main.measurements.MeasurementsTest;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.json.JSONException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CollectionUtils;
import unnamed.LocalStore;
import unnamed.MeasurementType;
import unnamed.NoEntitlement;
import unnamed.OwnerBuilder;
import unnamed.PurchaseAcknowledged;
import unnamed.SingletonComponentImpl;
import unnamed.SuspendOwner2;
import unnamed.UpgradeViewModel;
import unnamed.UserRealmRepository;
import unnamed.UserRepository;

/**
 * The main screen's upgrade item opens the upgrade screen on its pages; the pricing button shows
 * the plans, each card with its price from the store (the billing stand-in's product query); buying
 * one gets the stand-in's unpaid answer, and the user stays free. A store that answers paid (test
 * code: PaidStore) gets the purchase acknowledged; once the account holds pro (written here as the
 * server's record would bring it), the measurement gate lets a pro type through.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest extends FromTheStart {

    @Test
    public void listsThePlansAndAnUnpaidPurchaseLeavesTheUserFree() throws Exception {
        MainActivity main = signUp("upgrader");
        shadowOf(main).clickMenuItem(R.id.action_store);
        Intent toUpgrade = started(UpgradeActivity.class);
        assertNotNull("the menu opens the upgrade screen", toUpgrade);
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, toUpgrade).setup().get();
        ShadowLooper.idleMainLooper();
        show("Upgrade", upgrade);
        ViewPager2 pages = upgrade.findViewById(R.id.playbackSpeedButton);
        assertEquals(7, pages.getAdapter().getItemCount());

        // the pricing button opens the plans; the subscribe button waits for the store's products
        upgrade.findViewById(R.id.linearLayout5).performClick();
        Button subscribe = null;
        for (int i = 0; i < 100 && (subscribe == null || !subscribe.isEnabled()); i++) {
            ShadowLooper.idleMainLooper();
            subscribe = upgrade.findViewById(R.id.maximum_text_length);
            Thread.sleep(50);
        }
        show("Plans", upgrade);
        assertTrue("the yearly plan's price came from the store", subscribe.isEnabled());
        assertTrue(((TextView) upgrade.findViewById(R.id.min)).getText().toString().contains("$29.99"));
        // each plan's card shows its price from the store's answer (monthly, yearly, lifetime)
        assertEquals("$4.99", ((TextView) upgrade.findViewById(R.id.geofenceActionsList).findViewById(R.id.price)).getText().toString());
        assertEquals("$29.99", ((TextView) upgrade.findViewById(R.id.editEnd2).findViewById(R.id.price)).getText().toString());
        assertEquals("$99.99", ((TextView) upgrade.findViewById(R.id.btnSearchRotationNone).findViewById(R.id.price)).getText().toString());

        // buying: the stand-in answers not paid; the screen stays and the user is still free
        subscribe.performClick();
        ShadowLooper.idleMainLooper();
        show("After the purchase", upgrade);
        assertFalse(upgrade.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(upgrade).getResultCode());
        SingletonComponentImpl component = (SingletonComponentImpl) ((StrongApplication) RuntimeEnvironment.getApplication()).getSingletonComponent();
        UserRepository users = (UserRepository) component.userRepositoryProvider.get();
        assertFalse(users.currentUser().isPro());
        assertTrue(new ViewModelProvider(upgrade).get(UpgradeViewModel.class).getEntitlementState().getValue() instanceof NoEntitlement);

        // a store that answers paid (test code only): the code acknowledges the purchase and the
        // screen hands back RESULT_OK
        UpgradeViewModel model = new ViewModelProvider(upgrade).get(UpgradeViewModel.class);
        SuspendOwner2 paidStore = new OwnerBuilder.StoreClient(new PaidStore(upgrade, model, users.currentUser().id));
        paidStore.bind(model);
        model.setBillingClient(paidStore);
        ShadowLooper.idleMainLooper();
        subscribe.performClick();
        for (int i = 0; i < 100 && !(model.getEntitlementState().getValue() instanceof PurchaseAcknowledged); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(model.getEntitlementState().getValue() instanceof PurchaseAcknowledged);
        assertEquals(Activity.RESULT_OK, shadowOf(upgrade).getResultCode());

        // the account holds pro until next year: the measurement gate lets a length through
        ((UserRealmRepository) users).store.write(store -> {
            UserRealm user = (UserRealm) CollectionUtils.firstOrNull(((LocalStore) store).query(Reflection.getOrCreateKotlinClass(UserRealm.class), "TRUEPREDICATE").results());
            user.setProExpirationDate(RealmInstant.Companion.from(System.currentTimeMillis() / 1000 + 365 * 86400L, 0));
            return Unit.INSTANCE;
        });
        assertTrue(users.currentUser().isPro());
        MeasurementsTest.openType(main, MeasurementType.CHEST);
        main.findViewById(R.id.fab_log_measurement).performClick();
        assertNotNull("a pro user logs a length", started(LogMeasurementDialogActivity.class));
    }

    /** The store answering a purchase as paid: one unacknowledged purchase of the product, for this account. */
    static final class PaidStore extends PlayStoreStandIn {
        final String accountId;

        PaidStore(Context context, PurchasesUpdatedListener listener, String accountId) {
            super(context, listener);
            this.accountId = accountId;
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            try {
                Purchase paid = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"pro_forever\",\"purchaseToken\":\"paid-1\",\"purchaseState\":1,"
                        + "\"acknowledged\":false,\"purchaseTime\":" + System.currentTimeMillis() + ",\"obfuscatedAccountId\":\"" + accountId + "\"}", "");
                listener.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK, ""), Collections.singletonList(paid));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return result(BillingClient.BillingResponseCode.OK, "");
        }
    }
}
