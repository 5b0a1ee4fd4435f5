/*
 * Converts a billing response code into one of four app error types for ErrorWrapper.
 */
package io.sydarix.strong.billing

import io.sydarix.strong.common.error.ErrorWrapper

import unnamed.ErrorCode as AppErrorType
import com.android.billingclient.api.BillingResult as BillingResponse

class BillingErrorWrapper(message: AppErrorType) : ErrorWrapper(message) {
    constructor(billingResponse: BillingResponse) : this(
        // Map the billing response code to an error type.
        when (billingResponse.responseCode) {
            -2 -> AppErrorType.BILLING_GENERIC_ERROR
            -1 -> AppErrorType.BILLING_HELPER_NULL
            // Only 12 maps to network down and 7 to already owned. -1 and 2 map to helper-null,
            // and every other code, including 0 and unknown values, falls to the generic error.
            // Example: code 5 gives BILLING_GENERIC_ERROR.
            12 -> AppErrorType.BILLING_NETWORK_CONNECTION_DOWN
            1 -> AppErrorType.BILLING_GENERIC_ERROR
            2 -> AppErrorType.BILLING_HELPER_NULL
            3 -> AppErrorType.BILLING_GENERIC_ERROR
            4 -> AppErrorType.BILLING_GENERIC_ERROR
            5 -> AppErrorType.BILLING_GENERIC_ERROR
            6 -> AppErrorType.BILLING_GENERIC_ERROR
            7 -> AppErrorType.BILLING_PRODUCT_ALREADY_OWNED
            8 -> AppErrorType.BILLING_GENERIC_ERROR
            else -> AppErrorType.BILLING_GENERIC_ERROR
        },
    )
}
