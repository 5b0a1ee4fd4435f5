/*
 * onCreate builds the billing client and connects. Once setup finishes, the loaded product details
 * fill productDetails and the prices, and the stored PRO state is shown. Purchase clicks read
 * productDetails, so they need both the connection and that query to have finished. Play then
 * answers through onPurchasesUpdated, which acknowledges the purchase before uploading the user,
 * refreshing the view and reporting the upgrade. onDestroy ends the connection and clears
 * activity, after which a click only shows an error.
 */
package io.sydarix.strong.main.store;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import io.sydarix.strong.billing.SaasHelper;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.User;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Connects to Play Billing, shows the prices, and runs a purchase. The user is upgraded only after
 * Play reports a purchased product and its acknowledgement succeeds.
 */
public class UpgradePresenter implements UpgradeContract.Presenter {

    private UpgradeContract.View view;
    private UpgradeContract.Repository repository;
    private Activity activity;
    private BillingClient billingClient;
    /**
     * Empty until the details query answers, so an early click finds no details and shows an
     * error.
     */
    private Map<String, ProductDetails> productDetails = Collections.emptyMap();

    @Inject
    public UpgradePresenter(UpgradeContract.View view, UpgradeContract.Repository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onCreate(Activity activity) {
        this.activity = activity;
        // Pending one-time purchases are allowed; onPurchasesUpdated acts only on ones already
        // PURCHASED.
        billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .setListener(this::onPurchasesUpdated)
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    SaasHelper.queryProductDetails(billingClient, details -> {
                        productDetails = details;
                        // A product missing from the answer gives a null price.
                        view.setPrices(price(details.get(SaasHelper.SKU_YEARLY)), price(details.get(SaasHelper.SKU_FOREVER)));
                    }, () -> view.showError(billingResult.getDebugMessage()));
                }
                // Runs whether or not setup succeeded, so a user already holding PRO sees the
                // unlocked page even without billing.
                showCurrentState();
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    public void onDestroy() {
        // The null check turns a second call into a no-op.
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
        activity = null;
    }

    @Override
    public void onPurchaseYearlyButtonClicked() {
        launchPurchase(SaasHelper.SKU_YEARLY);
    }

    @Override
    public void onPurchaseForeverButtonClicked() {
        launchPurchase(SaasHelper.SKU_FOREVER);
    }

    private void launchPurchase(String sku) {
        ProductDetails details = productDetails.get(sku);
        // The null message makes the view show its generic error.
        if (billingClient == null || activity == null || details == null) {
            view.showError(null);
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details);
        // A subscription needs an offer token and takes its first offer; a one-time product has no
        // subscription offers and goes without one.
        if (details.getSubscriptionOfferDetails() != null && !details.getSubscriptionOfferDetails().isEmpty()) {
            params.setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken());
        }
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params.build()))
                .build());
    }

    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Cancelled or failed flows return without a message.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        User user = repository.getUser();
        Purchase purchase = SaasHelper.getUserMostValuablePurchase(user, purchases);
        // A pending purchase is left alone; nothing is granted until a purchase reports PURCHASED.
        if (purchase == null || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        SaasHelper.acknowledgePurchase(user, RealmDB.getInstance(), billingClient, purchase, new SaasHelper.AcknowledgeCallback() {
            @Override
            public void onSuccess() {
                // Upload first, then the view gets the new PRO state, then the caller gets its
                // result.
                repository.uploadUser();
                showCurrentState();
                view.onUpgraded();
            }

            @Override
            public void onError(int errorCode) {
                // The error code is shown as plain digits.
                view.showError(String.valueOf(errorCode));
            }
        });
    }

    private void showCurrentState() {
        User user = repository.getUser();
        // No user, or a user without PRO, leaves the view as it is.
        if (user == null || !user.hasPRO()) {
            return;
        }
        if (user.isHasPurchasedPROForever()) {
            view.showUnlocked(0L, false, false);
        } else if (user.getProExpirationDate() != null) {
            // A dated subscription is always shown as auto-renewing and not monthly; the date
            // passes as epoch milliseconds.
            view.showUnlocked(user.getProExpirationDate().getTime(), false, true);
        }
    }

    private static String price(ProductDetails details) {
        if (details == null) {
            return null;
        }
        // A one-time product carries a single price.
        if (details.getOneTimePurchaseOfferDetails() != null) {
            return details.getOneTimePurchaseOfferDetails().getFormattedPrice();
        }
        if (details.getSubscriptionOfferDetails() != null && !details.getSubscriptionOfferDetails().isEmpty()) {
            // The last pricing phase is the recurring price after any introductory ones: phases
            // ["Free", "$19.99"] give "$19.99".
            List<ProductDetails.PricingPhase> phases = details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
            return phases.isEmpty() ? null : phases.get(phases.size() - 1).getFormattedPrice();
        }
        return null;
    }
}
