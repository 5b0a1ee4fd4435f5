package unnamed

import io.github.xilinjia.krdb.types.RealmInstant
import io.sydarix.data.exercises.TagRealm

/** TagRealm.created as a value: get and set cast the receiver to TagRealm. */
object TagCreatedProperty : PropertyReference(0, TagRealm::class.java, "created", "getCreated()Lio/github/xilinjia/krdb/types/RealmInstant;") {
    override fun get(receiver: Any?): Any? = (receiver as TagRealm).created

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TagRealm).created = value as RealmInstant?
    }
}
