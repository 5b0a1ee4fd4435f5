package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesUpdatedListener;

import io.sydarix.billing.PlayStoreStandIn;

import java.util.Collections;

/**
 * Builds the billing client of a screen: presenter hears of purchases, handler of errors.
 * The client is the served library's BillingClient; the store it reaches is the stand-in
 * (stubs: io.sydarix.billing.PlayStoreStandIn), which lists the products and answers every
 * purchase as not paid.
 */
public final class OwnerBuilder {
    public final Context context;
    public Object presenter;
    public Object handler;

    public OwnerBuilder(Context context) {
        this.context = context;
    }

    public SuspendOwner2 build() {
        return new StoreClient(new PlayStoreStandIn(context, (PurchasesUpdatedListener) presenter));
    }

    public static final class StoreClient implements SuspendOwner2 {
        final BillingClient client;

        public StoreClient(BillingClient client) {
            this.client = client;
        }

        @Override
        public void bind(Object listener) {
            client.startConnection((BillingClientStateListener) listener);
        }

        @Override
        public void unbind() {
            client.endConnection();
        }

        @Override
        public boolean isBound() {
            return client.isReady();
        }

        @Override
        public BillingClient getClient() {
            return client;
        }

        /** A subscription is bought on its first offer; a one-time product on its own offer. */
        @Override
        public void launchBillingFlow(Activity activity, Object productDetails) {
            ProductDetails details = (ProductDetails) productDetails;
            BillingFlowParams.ProductDetailsParams.Builder product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
            if (details.getSubscriptionOfferDetails() != null) {
                product.setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken());
            }
            client.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(product.build())).build());
        }
    }
}
