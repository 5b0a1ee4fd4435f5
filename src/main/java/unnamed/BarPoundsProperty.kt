package unnamed

import io.sydarix.data.bars.BarRealm

/** BarRealm.pounds as a value: get and set cast the receiver to BarRealm. */
class BarPoundsProperty(arity: Int, owner: Class<*>, name: String, signature: String) : PropertyReference(arity, owner, name, signature) {
    override fun get(receiver: Any?): Any? = (receiver as BarRealm).pounds

    override fun set(receiver: Any?, value: Any?) {
        (receiver as BarRealm).pounds = value as Double?
    }

    companion object {
        @JvmField
        val POUNDS = BarPoundsProperty(0, BarRealm::class.java, "pounds", "getPounds()Ljava/lang/Double;")
    }
}
