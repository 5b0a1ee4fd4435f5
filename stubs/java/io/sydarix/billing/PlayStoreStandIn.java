// Stand-in for the Play Store's billing service (not served here): a client on the served library's
// BillingClient that connects, lists the store's products with their prices, holds no purchases and answers every purchase as not paid.
package io.sydarix.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.*;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayStoreStandIn extends BillingClient {
    // product id, type, price in micros (USD)
    private static final Object[][] PRODUCTS = {
            {"subscription_monthly", ProductType.SUBS, 4_99_0000L, "P1M"},
            {"subscription_annual", ProductType.SUBS, 29_99_0000L, "P1Y"},
            {"pro_forever", ProductType.INAPP, 99_99_0000L, null},
    };

    protected final Context context;
    protected final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int state = ConnectionState.DISCONNECTED;

    public PlayStoreStandIn(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    protected static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    @Override public int getConnectionState() { return state; }
    @Override public boolean isReady() { return state == ConnectionState.CONNECTED; }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        // Connects at once without binding any service, unlike Play Billing, which connects to the
        // Play Store app and can report a failed setup; the OK callback is still posted to the
        // main looper.
        state = ConnectionState.CONNECTED;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override public void endConnection() { state = ConnectionState.CLOSED; }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener answer) {
        List<ProductDetails> found = new ArrayList<>();
        // the query's product list has no public reader: every product of the store is answered
        for (Object[] p : PRODUCTS) found.add(details(p));
        answer.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found);
    }

    private static ProductDetails details(Object[] p) {
        String price = String.format(java.util.Locale.US, "$%.2f", (Long) p[2] / 1e6);
        String offer = "{\"formattedPrice\":\"" + price + "\",\"priceAmountMicros\":" + p[2] + ",\"priceCurrencyCode\":\"USD\"";
        String json = "{\"productId\":\"" + p[0] + "\",\"type\":\"" + p[1] + "\",\"title\":\"" + p[0] + "\",\"name\":\"" + p[0]
                + "\",\"description\":\"\",\"packageName\":\"\",\"skuDetailsToken\":\"standin\","
                + (p[1].equals(ProductType.SUBS)
                ? "\"subscriptionOfferDetails\":[{\"basePlanId\":\"" + p[0] + "\",\"offerIdToken\":\"standin-" + p[0] + "\",\"offerTags\":[],\"pricingPhases\":["
                        + offer + ",\"billingPeriod\":\"" + p[3] + "\",\"recurrenceMode\":1,\"billingCycleCount\":0}]}]}"
                : "\"oneTimePurchaseOfferDetails\":" + offer + "}}");
        try {
            Constructor<ProductDetails> c = ProductDetails.class.getDeclaredConstructor(String.class);
            c.setAccessible(true);
            return c.newInstance(json);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** No store takes a payment here: the flow ends at once, with no purchase. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Unlike Play Billing, no purchase screen is shown. The call itself reports OK, and the
        // listener then gets BILLING_UNAVAILABLE with a null purchase list, so no purchase can
        // ever complete.
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.BILLING_UNAVAILABLE, "No store here: not paid"), null));
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener answer) {
        // Always answers an empty list, whatever the params, where Play Billing answers the
        // purchases the user owns.
        answer.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), Collections.emptyList());
    }

    @Override
    public void queryPurchasesAsync(String type, PurchasesResponseListener answer) {
        answer.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), Collections.emptyList());
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener answer) {
        // Answers ITEM_NOT_OWNED for every token, where Play Billing acknowledges a purchase the
        // user owns.
        answer.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase here"));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener answer) {
        answer.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase here"), params.getPurchaseToken());
    }

    // The rest of the store is absent here.
    @Override public BillingResult isFeatureSupported(String feature) { return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""); }
    @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) { return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""); }
    @Override public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) { return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""); }
    @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""); }
    @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) { l.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""), null); }
    @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) { l.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""), null); }
    @Override public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) { l.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""), null); }
    @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) { l.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "")); }
    @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) { l.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "")); }
    @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { l.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), Collections.emptyList()); }
    @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener l) { l.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), Collections.emptyList()); }
    @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { l.onSkuDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""), null); }
}
