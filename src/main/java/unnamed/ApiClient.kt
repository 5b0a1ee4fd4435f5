package unnamed

import io.sydarix.data.bars.BarRealm

/**
 * Reads stored data for the screens that show it: here, the user's own bars.
 */
class ApiClient(@JvmField val store: LocalStore) {

    /** Every bar the user created, marked custom, in stored order. */
    fun customBars(): List<Bar> = store.query(BarRealm::class, "TRUEPREDICATE").map { realm ->
        realm as BarRealm
        Bar(realm.id, realm.name, realm.kilograms, realm.pounds, true)
    }
}
