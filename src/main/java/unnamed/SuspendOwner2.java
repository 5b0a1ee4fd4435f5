package unnamed;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;

/**
 * The store billing client as the screens hold it: bind starts the connection with a listener
 * for its state, unbind ends it, launchBillingFlow starts a purchase; client is the library's client
 * it drives (for the product queries).
 */
public interface SuspendOwner2 {
    void bind(Object listener);

    void unbind();

    boolean isBound();

    BillingClient getClient();

    void launchBillingFlow(Activity activity, Object productDetails);

    default void attachTo(Object listener) {
        bind(listener);
    }

    default void endConnection() {
        unbind();
    }
}
