package unnamed

import io.sydarix.data.user.UserPurchaseRealm

/** UserPurchaseRealm.sku as a value: get and set cast the receiver to UserPurchaseRealm. */
class SkuProperty(arity: Int, owner: Class<*>, name: String, signature: String) : PropertyAccessor(arity, owner, name, signature) {
    override fun get(receiver: Any?): Any? = (receiver as UserPurchaseRealm).sku

    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserPurchaseRealm).sku = value as String?
    }

    companion object {
        @JvmField
        val skuProperty = SkuProperty(0, UserPurchaseRealm::class.java, "sku", "getSku()Ljava/lang/String;")
    }
}
