package unnamed

import io.sydarix.data.bars.BarRealm

/** BarRealm.kilograms as a value: get and set cast the receiver to BarRealm. */
class BarKilogramsProperty(arity: Int, owner: Class<*>, name: String, signature: String) : PropertyReference(arity, owner, name, signature) {
    override fun get(receiver: Any?): Any? = (receiver as BarRealm).kilograms

    override fun set(receiver: Any?, value: Any?) {
        (receiver as BarRealm).kilograms = value as Double?
    }

    companion object {
        @JvmField
        val KILOGRAMS = BarKilogramsProperty(0, BarRealm::class.java, "kilograms", "getKilograms()Ljava/lang/Double;")
    }
}
