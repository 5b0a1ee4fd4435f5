package io.sydarix.data.exercises

import io.github.xilinjia.krdb.ext.backlinks
import io.github.xilinjia.krdb.ext.isValid
import io.github.xilinjia.krdb.ext.realmDictionaryOf
import io.github.xilinjia.krdb.ext.realmListOf
import io.github.xilinjia.krdb.query.RealmResults
import io.github.xilinjia.krdb.types.RealmDictionary
import io.github.xilinjia.krdb.types.RealmInstant
import unnamed.RealmList
import io.github.xilinjia.krdb.types.RealmObject
import io.github.xilinjia.krdb.types.annotations.PersistedName
import io.github.xilinjia.krdb.types.annotations.PrimaryKey
import io.sydarix.data.workouts.SetGroupRealm
import unnamed.BaseObject
import unnamed.ExerciseCategory
import unnamed.ManagedObjectWrapper
import unnamed.HasCellTypes
import unnamed.pickLocalized
import unnamed.toRealmInstant
import java.util.Date

class ExerciseRealm : BaseObject, ManagedObjectWrapper, HasCellTypes {

    @PrimaryKey
    override var id: String = ""
    var cachedName: String? = null
    @PersistedName("nameDictionary")
    var _nameDictionary: RealmDictionary<String?> = realmDictionaryOf()
    var isGlobal: Boolean = false
    var isHidden: Boolean = false
    var isSkeleton: Boolean = false
    var cellTypeConfigs: RealmList<CellTypeConfig> = realmListOf()
    var tags: RealmList<TagRealm> = realmListOf()
    @PersistedName("category")
    var categoryName: String? = null
    val setGroups: RealmResults<SetGroupRealm> by backlinks(SetGroupRealm::exercise)
    @PersistedName("instructionsDictionary")
    var _instructionsDictionary: RealmDictionary<String?> = realmDictionaryOf()
    var prompts: String? = null
    var media: RealmList<Media> = realmListOf()
    var originLink: String? = null
    @PersistedName("lastAddedDate")
    private var _lastAddedDate: RealmInstant? = null
    @PersistedName("lastPerformed")
    var _lastPerformed: RealmInstant? = null
    var performedCount: Int = 0
    @PersistedName("setGroupMetric")
    var setGroupMetricName: String? = null
    @PersistedName("lastChanged")
    var _lastChanged: RealmInstant = RealmInstant.from(0L, 0)
    @PersistedName("lastChangedOnServer")
    var _lastChangedOnServer: RealmInstant? = null
    @PersistedName("created")
    var _created: RealmInstant? = Date().toRealmInstant()

    constructor(id: String) {
        this.id = id
    }

    constructor() {
    }

    /**
     * Returns a new map; null values become empty strings.
     */
    fun getNonNullNameDictionary() = _nameDictionary.mapValues { it.value ?: "" }

    fun setNames(names: Map<String, String?>) {
        // Clearing first makes this a full replacement, so locales absent from names are dropped.
        _nameDictionary.clear()
        _nameDictionary.putAll(names)
        // Null names count as empty strings here, and "Unknown" is stored when no localized name
        // is picked.
        cachedName = pickLocalized(getNonNullNameDictionary()) ?: "Unknown"
    }

    fun setInstructions(instructions: Map<String, String?>) {
        _instructionsDictionary.clear()
        _instructionsDictionary.putAll(instructions)
    }

    // Unknown or missing category names yield null.
    fun getCategory(): ExerciseCategory? =
        runCatching { ExerciseCategory.valueOf(categoryName ?: "") }.getOrNull()

    fun setCategory(category: ExerciseCategory?) {
        // A null category is stored as an empty string, which getCategory still reads back as
        // null.
        categoryName = category?.name ?: ""
    }

    /**
     * Cell types are concatenated in config order and duplicates are kept.
     */
    override fun cellTypes() = cellTypeConfigs.map { it.cellTypeEnum }

    // Only valid objects are compared, so reading the id cannot fail.
    override fun equals(other: Any?): Boolean {
        if (other is ExerciseRealm && isValid() && other.isValid()) {
            return id == other.id
        }
        return false
    }

    /**
     * Depends only on id, keeping it consistent with equals.
     */
    override fun hashCode(): Int = id.hashCode() + 527

    companion object {
        /**
         * The first category in declaration order whose matcher accepts the config set wins, so
         * entry order matters; no match yields null.
         */
        fun categoryOf(realm: ExerciseRealm): ExerciseCategory? =
            ExerciseCategory.entries.firstOrNull { it.matches(realm.cellTypeConfigs.toSet()) }
    }

}
