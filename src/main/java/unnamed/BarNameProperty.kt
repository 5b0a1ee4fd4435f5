package unnamed

import io.sydarix.data.bars.BarRealm

/** BarRealm.name as a value: get and set cast the receiver to BarRealm. */
class BarNameProperty(arity: Int, owner: Class<*>, name: String, signature: String) : PropertyReference(arity, owner, name, signature) {
    override fun get(receiver: Any?): Any? = (receiver as BarRealm).name

    override fun set(receiver: Any?, value: Any?) {
        (receiver as BarRealm).name = value as String
    }

    companion object {
        @JvmField
        val NAME = BarNameProperty(0, BarRealm::class.java, "name", "getName()Ljava/lang/String;")
    }
}
