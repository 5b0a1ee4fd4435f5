/*
 * Runs a query string against the objects of one stored list. Each argument is turned into a store
 * value, the query is parsed against the list's native pointer, and all matches come back as
 * results typed by the list's element type and owned by the list's realm.
 */
package unnamed

import io.github.xilinjia.krdb.internal.interop.realm_query_arg_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import kotlin.reflect.KClass

/** A query on the objects of a stored list; find() runs it. */
class ListQuery<E : Any>(private val list: ManagedPersistedList<E>, private val query: String, private val args: List<Any?>) {
    fun find(): ManagedResults<E> {
        // The allocator holds the native memory of the converted arguments; the finally block
        // frees it even when conversion or parsing throws.
        val allocator = ValueAllocator()
        try {
            val queryArgs = realm_query_arg_t(args.size)
            args.forEachIndexed { i, arg -> queryArgs.set(i, ObjectCopier.toStoreValue(list.ref.owner, arg, UpdatePolicy.ALL, LinkedHashMap(), allocator)) }
            val parsed = realmcJNI.realm_query_parse_for_list(list.nativePointer.ptr, query, args.size.toLong(), queryArgs.a, queryArgs)
            @Suppress("UNCHECKED_CAST")
            return ManagedResults(realmcJNI.realm_query_find_all(parsed), list.elementType as KClass<E>, list.ref.owner)
        } finally {
            allocator.free()
        }
    }
}
