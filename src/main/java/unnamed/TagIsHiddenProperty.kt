package unnamed

import io.sydarix.data.exercises.TagRealm

/** TagRealm.isHidden as a value: get and set cast the receiver to TagRealm. */
object TagIsHiddenProperty : PropertyReference(0, TagRealm::class.java, "isHidden", "isHidden()Z") {
    override fun get(receiver: Any?): Any? = (receiver as TagRealm).isHidden

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TagRealm).isHidden = value as Boolean
    }
}
