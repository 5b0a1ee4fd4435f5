package unnamed

import io.sydarix.data.exercises.TagRealm

/** TagRealm.isGlobal as a value: get and set cast the receiver to TagRealm. */
object TagIsGlobalProperty : PropertyReference(0, TagRealm::class.java, "isGlobal", "isGlobal()Z") {
    override fun get(receiver: Any?): Any? = (receiver as TagRealm).isGlobal

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TagRealm).isGlobal = value as Boolean
    }
}
