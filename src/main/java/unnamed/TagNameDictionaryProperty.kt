package unnamed

import io.sydarix.data.exercises.TagRealm

/** TagRealm.nameDictionary as a value: get gives the dictionary itself, set replaces its entries. */
object TagNameDictionaryProperty : PropertyReference(0, TagRealm::class.java, "nameDictionary", "getNameDictionaryManaged()Lunnamed/PersistedDictionary;") {
    override fun get(receiver: Any?): Any? = (receiver as TagRealm).getNameDictionaryManaged()

    override fun set(receiver: Any?, value: Any?) {
        val dictionary = (receiver as TagRealm).getNameDictionaryManaged()
        dictionary.clear()
        @Suppress("UNCHECKED_CAST")
        dictionary.putAll(value as Map<String, String?>)
    }
}
