/*
 * Reads and writes a purchase's payment state through one shared accessor, paymentStateProperty,
 * built with arity 0 and the getter's JVM signature.
 */
package unnamed

import io.sydarix.data.user.UserPurchaseRealm

/** UserPurchaseRealm.paymentState as a value: get and set cast the receiver to UserPurchaseRealm. */
class PaymentStateProperty(arity: Int, owner: Class<*>, name: String, signature: String) : PropertyAccessor(arity, owner, name, signature) {
    override fun get(receiver: Any?): Any? = (receiver as UserPurchaseRealm).paymentState

    /**
     * A value that is not a String fails the cast before anything is stored, while null is stored
     * as is.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserPurchaseRealm).paymentState = value as String?
    }

    companion object {
        @JvmField
        val paymentStateProperty = PaymentStateProperty(0, UserPurchaseRealm::class.java, "paymentState", "getPaymentState()Ljava/lang/String;")
    }
}
