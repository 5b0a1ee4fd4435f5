/*
 * Exception holding a Play Billing result, its message prefixed with [BILLING].
 */
package io.sydarix.strong.billing

import com.android.billingclient.api.BillingResult as BillingResponse

class BillingError(val billingResult: BillingResponse) : Exception("[BILLING] $billingResult")
