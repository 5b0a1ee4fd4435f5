/*
 * Reads and writes BarRealm.lastChanged through one shared PropertyReference, PROPERTY, built with
 * arity 0 and the getter's JVM signature.
 */
package unnamed

import io.sydarix.data.bars.BarRealm

/** BarRealm.lastChanged as a value: get and set cast the receiver to BarRealm. */
class BarLastChangedProperty(arity: Int, owner: Class<*>, name: String, signature: String) : PropertyReference(arity, owner, name, signature) {
    override fun get(receiver: Any?): Any? = (receiver as BarRealm).lastChanged

    /**
     * A null or non-NullableDate value makes the cast throw before the field is written.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as BarRealm).lastChanged = value as NullableDate
    }

    companion object {
        @JvmField
        val PROPERTY = BarLastChangedProperty(0, BarRealm::class.java, "lastChanged", "getLastChanged()Lio/github/xilinjia/krdb/types/RealmInstant;")
    }
}
