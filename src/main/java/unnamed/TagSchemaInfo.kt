package unnamed

import io.sydarix.data.exercises.TagRealm

/** TagRealm's primary key, id, as TagRealm's companion hands it out. */
object TagSchemaInfo : MutableSource {
    override fun get(receiver: Any?): Any? = (receiver as TagRealm).getId()

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TagRealm).setId(value as String)
    }
}
