/*
 * Reads and writes UserPurchaseRealm.endTime through the PropertyAccessor interface, with one
 * shared instance kept in the companion.
 */
package unnamed

import io.github.xilinjia.krdb.types.RealmInstant
import io.sydarix.data.user.UserPurchaseRealm

/** UserPurchaseRealm.endTime as a value: get and set cast the receiver to UserPurchaseRealm. */
class EndTimeProperty(arity: Int, owner: Class<*>, name: String, signature: String) : PropertyAccessor(arity, owner, name, signature) {
    override fun get(receiver: Any?): Any? = (receiver as UserPurchaseRealm).endTime

    /**
     * A receiver of another type, or a value that is neither a RealmInstant nor null, throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserPurchaseRealm).endTime = value as RealmInstant?
    }

    companion object {
        @JvmField
        val endTimeProperty = EndTimeProperty(0, UserPurchaseRealm::class.java, "endTime", "getEndTime()Lio/github/xilinjia/krdb/types/RealmInstant;")
    }
}
