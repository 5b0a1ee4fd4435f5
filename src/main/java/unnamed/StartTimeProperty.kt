/*
 * Lets code that holds only a PropertyAccessor read and write a purchase's startTime. The shared
 * instance has arity 0 and the getter's JVM signature.
 */
package unnamed

import io.github.xilinjia.krdb.types.RealmInstant
import io.sydarix.data.user.UserPurchaseRealm

/** UserPurchaseRealm.startTime as a value: get and set cast the receiver to UserPurchaseRealm. */
class StartTimeProperty(arity: Int, owner: Class<*>, name: String, signature: String) : PropertyAccessor(arity, owner, name, signature) {
    override fun get(receiver: Any?): Any? = (receiver as UserPurchaseRealm).startTime

    /**
     * value must be a RealmInstant or null; anything else makes the cast throw ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserPurchaseRealm).startTime = value as RealmInstant?
    }

    companion object {
        @JvmField
        val startTimeProperty = StartTimeProperty(0, UserPurchaseRealm::class.java, "startTime", "getStartTime()Lio/github/xilinjia/krdb/types/RealmInstant;")
    }
}
