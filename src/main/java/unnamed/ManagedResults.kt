package unnamed

import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import io.github.xilinjia.krdb.query.RealmResults
import kotlin.reflect.KClass

/** The live result of a query or of a backlink, as model objects of type (the models import it as ResultsList). */
class ManagedResults<E : Any>(@JvmField val resultsPointer: Long, private val type: KClass<E>, private val realm: RealmPointer) :
    AbstractList<E>(), RealmResults<E> {

    /** The objects found now. */
    val items: List<E> get() = toList()

    override val size: Int
        get() {
            val count = LongArray(1)
            realmcJNI.realm_results_count(resultsPointer, count)
            return count[0].toInt()
        }

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E {
        val value = realm_value_t()
        realmcJNI.realm_results_get(resultsPointer, index.toLong(), value.a, value)
        return ObjectCopier.fromStoreValue(realm, value, type) as E
    }
}
