/*
 * A get/set handle on one stored field for code that works through PropertyReference; one shared
 * instance is built with arity 0.
 */
package unnamed

import io.sydarix.data.user.UserPurchaseRealm

/** UserPurchaseRealm.purchaseId as a value: get and set cast the receiver to UserPurchaseRealm. */
class PurchaseIdProperty(arity: Int, owner: Class<*>, name: String, signature: String) : PropertyAccessor(arity, owner, name, signature) {
    override fun get(receiver: Any?): Any? = (receiver as UserPurchaseRealm).purchaseId

    /**
     * A non-String value fails the cast; null passes and is stored.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserPurchaseRealm).purchaseId = value as String?
    }

    companion object {
        @JvmField
        val purchaseIdProperty = PurchaseIdProperty(0, UserPurchaseRealm::class.java, "purchaseId", "getPurchaseId()Ljava/lang/String;")
    }
}
