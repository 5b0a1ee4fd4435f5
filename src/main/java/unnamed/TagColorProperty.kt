package unnamed

import io.sydarix.data.exercises.TagRealm

/** TagRealm.color as a value: get and set cast the receiver to TagRealm. */
object TagColorProperty : PropertyReference(0, TagRealm::class.java, "color", "getColor()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as TagRealm).color

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TagRealm).color = value as String?
    }
}
