package unnamed;

import android.app.Activity;
import android.content.Context;

import timber.log.Timber;

/**
 * Builds the billing client of a screen: presenter hears of purchases, handler of errors.
 * Stand-in for the store billing service (not served here): the client binds and unbinds, but no
 * store is reached, so the connection never reports ready and no purchase flow starts.
 */
public final class OwnerBuilder {
    public final Context context;
    public Object presenter;
    public Object handler;

    public OwnerBuilder(Context context) {
        this.context = context;
    }

    public SuspendOwner2 build() {
        return new OfflineClient(context, presenter, handler);
    }

    static final class OfflineClient implements SuspendOwner2 {
        final Context context;
        final Object purchasesListener;
        final Object errorHandler;
        Object stateListener;
        boolean bound;

        OfflineClient(Context context, Object purchasesListener, Object errorHandler) {
            this.context = context;
            this.purchasesListener = purchasesListener;
            this.errorHandler = errorHandler;
        }

        @Override
        public void bind(Object listener) {
            stateListener = listener;
            bound = true;
        }

        @Override
        public void unbind() {
            stateListener = null;
            bound = false;
        }

        @Override
        public boolean isBound() {
            return bound;
        }

        @Override
        public void launchBillingFlow(Activity activity, Object productDetails) {
            Timber.i("Billing is not available: no purchase flow");
        }
    }
}
