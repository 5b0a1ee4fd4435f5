/*
 * Maps a billing RequestType to one localized, user-facing error string.
 */
package io.sydarix.strong.common.error;

import android.content.Context;

import io.sydarix.strong.R;

public class BillingErrorWrapper extends ErrorWrapper {

    /**
     * Stores the type in the inherited requestType field. No exception is kept, so the message
     * depends on the type alone.
     */
    public BillingErrorWrapper(RequestType requestType) {
        this.requestType = requestType;
    }

    @Override
    public String getErrorMessage(Context context) {

        // A null requestType makes this enum switch throw NullPointerException.
        switch (requestType) {

            case BILLING_PRODUCT_ALREADY_OWNED:
                return context.getString(R.string.upgrade__failure_billing_product_already_owned);
            case BILLING_NETWORK_CONNECTION_DOWN:
                return context.getString(R.string.all__error_no_network);
            case BILLING_QUERY_INVENTORY:
                return context.getString(R.string.upgrade__error_query_inventory);
            case BILLING_HELPER_NULL: 
                return context.getString(R.string.upgrade__error_billing_helper_null);


            // BILLING_GENERIC_ERROR and every non-billing type end up here and get the generic
            // error text.
            default:
                return context.getString(R.string.all__error_generic);
        }
    }
   

}
