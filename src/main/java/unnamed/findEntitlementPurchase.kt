package unnamed

import com.android.billingclient.api.Purchase

/** The latest of these store purchases made for [user]'s account (the flow names it by the user's id). */
fun List<Purchase>?.findEntitlementPurchase(user: User): Purchase? =
    this?.lastOrNull { purchase -> purchase.accountIdentifiers?.obfuscatedAccountId == user.id }
