/*
 * Lets code that holds only a PropertyAccessor read and write a purchase's source. The shared
 * instance has arity 0 and the getter's JVM signature.
 */
package unnamed

import io.sydarix.data.user.UserPurchaseRealm

/** UserPurchaseRealm.source as a value: get and set cast the receiver to UserPurchaseRealm. */
class SourceProperty(arity: Int, owner: Class<*>, name: String, signature: String) : PropertyAccessor(arity, owner, name, signature) {
    override fun get(receiver: Any?): Any? = (receiver as UserPurchaseRealm).source

    /**
     * value must be a String or null; anything else makes the cast throw ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserPurchaseRealm).source = value as String?
    }

    companion object {
        @JvmField
        val sourceProperty = SourceProperty(0, UserPurchaseRealm::class.java, "source", "getSource()Ljava/lang/String;")
    }
}
