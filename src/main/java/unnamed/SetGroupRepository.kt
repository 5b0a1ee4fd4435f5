package unnamed

import io.sydarix.data.workouts.SetGroupRealm

/**
 * Looks up one set group of the local store by id, as the screens use it (ExerciseGroup).
 */
class SetGroupRepository(val realm: LocalStore) {

    /** Null for an unknown id or a group without an exercise. */
    fun findById(id: String): ExerciseGroup? {
        val setGroup = realm.query(SetGroupRealm::class, "id == \$0", id).first().fetchOne<SetGroupRealm?>() ?: return null
        return MiscUtilKt.toSetGroupDefault(setGroup)
    }
}
