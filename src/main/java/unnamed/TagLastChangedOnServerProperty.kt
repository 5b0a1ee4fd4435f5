package unnamed

import io.github.xilinjia.krdb.types.RealmInstant
import io.sydarix.data.exercises.TagRealm

/**
 * TagRealm.lastChangedOnServer as a value. TagRealm keeps it in a private field with a setter
 * only, so get reads that field: the value of an unmanaged tag, which is what gets copied.
 */
object TagLastChangedOnServerProperty : PropertyReference(0, TagRealm::class.java, "lastChangedOnServer", "setLastChangedOnServer(Lio/github/xilinjia/krdb/types/RealmInstant;)V") {
    private val field = TagRealm::class.java.getDeclaredField("lastChangedOnServer").apply { isAccessible = true }

    override fun get(receiver: Any?): Any? = field.get(receiver as TagRealm)

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TagRealm).setLastChangedOnServer(value as RealmInstant?)
    }
}
