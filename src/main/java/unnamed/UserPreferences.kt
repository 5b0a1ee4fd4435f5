/*
 * Stores per-exercise settings in thirteen Gson-named maps, each keyed by a string that is either
 * a source id or the preferences' name. mapFor picks the map that belongs to a preference key.
 * resolveValue looks up candidate keys in order and falls back to the key's default. The get
 * operator, resolveFirst and the rest-timer helpers all read through resolveValue, while put
 * writes or removes entries under a source id only.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class UserPreferences(
    @SerializedName("weightUnit")
    val weightUnits: MutableMap<String?, WeightUnit?> = HashMap(),
    @SerializedName("distanceUnit")
    val distanceUnits: MutableMap<String?, DistanceUnit?> = HashMap(),
    @SerializedName("restTimer") val restTimers: MutableMap<String?, Int?> = HashMap(),
    @SerializedName("warmupRestTimer")
    val warmupRestTimers: MutableMap<String?, Int?> = HashMap(),
    @SerializedName("supersetRestTimer")
    val supersetRestTimers: MutableMap<String?, Int?> = HashMap(),
    @SerializedName("dropSetRestTimer")
    val dropSetRestTimers: MutableMap<String?, Int?> = HashMap(),
    @SerializedName("baseWeight") val baseWeights: MutableMap<String?, Double?> = HashMap(),
    @SerializedName("barType") val barTypes: MutableMap<String?, BarType?> = HashMap(),
    @SerializedName("autoStartRestTimer")
    val autoStartRestTimers: MutableMap<String?, Boolean?> = HashMap(),
    @SerializedName("availablePlates")
    val availablePlates: MutableMap<String?, MutableList<ExerciseTypeEnum?>?> = HashMap(),
    @SerializedName("lengthUnit")
    val lengthUnits: MutableMap<String?, DistanceUnit?> = HashMap(),
    @SerializedName("resistanceWeightUnit")
    val resistanceWeightUnits: MutableMap<String?, WeightUnit?> = HashMap(),
    @SerializedName("restTimerIncrementValue")
    val restTimerIncrementValues: MutableMap<String?, Int?> = HashMap()
) {
    /**
     * When includeName is true, resolveValue tries this as the second lookup candidate, after the
     * source id. It plays no part in equals, hashCode or toString.
     */
    var name: String? = null

    /**
     * Uses both lookup candidates and the key's default. The !! throws only when nothing non-null
     * is stored and the key's defaultValue() is itself null.
     */
    operator fun get(key: PreferenceKey, source: ExerciseSource?): Any {
        return resolveValue(key, source, true, true)!!
    }

    /**
     * Compares the thirteen maps one by one in declaration order and ignores name, so two
     * instances that differ only in name are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UserPreferences) {
            return false
        }
        val otherPreferences: UserPreferences = other
        if (weightUnits != otherPreferences.weightUnits) {
            return false
        }
        if (distanceUnits != otherPreferences.distanceUnits) {
            return false
        }
        if (restTimers != otherPreferences.restTimers) {
            return false
        }
        if (warmupRestTimers != otherPreferences.warmupRestTimers) {
            return false
        }
        if (supersetRestTimers != otherPreferences.supersetRestTimers) {
            return false
        }
        if (dropSetRestTimers != otherPreferences.dropSetRestTimers) {
            return false
        }
        if (baseWeights != otherPreferences.baseWeights) {
            return false
        }
        if (barTypes != otherPreferences.barTypes) {
            return false
        }
        if (autoStartRestTimers != otherPreferences.autoStartRestTimers) {
            return false
        }
        if (availablePlates != otherPreferences.availablePlates) {
            return false
        }
        if (lengthUnits != otherPreferences.lengthUnits) {
            return false
        }
        if (resistanceWeightUnits != otherPreferences.resistanceWeightUnits) {
            return false
        }
        if (restTimerIncrementValues != otherPreferences.restTimerIncrementValues) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the same thirteen map hashes in the same order with a multiplier of 31, which
        // keeps it consistent with equals. With every map empty, each HashMap hash is 0, so the
        // result is 0.
        return (((((((((((weightUnits.hashCode() * 31 + distanceUnits.hashCode()) * 31 +
                restTimers.hashCode()) * 31 +
                warmupRestTimers.hashCode()) * 31 +
                supersetRestTimers.hashCode()) * 31 +
                dropSetRestTimers.hashCode()) * 31 +
                baseWeights.hashCode()) * 31 +
                barTypes.hashCode()) * 31 +
                autoStartRestTimers.hashCode()) * 31 +
                availablePlates.hashCode()) * 31 +
                lengthUnits.hashCode()) * 31 +
                resistanceWeightUnits.hashCode()) * 31 +
                restTimerIncrementValues.hashCode()
    }

    /**
     * Selects a map by comparing the key against fixed keys in order; for example,
     * seconds120Default selects restTimers and zeroDefault selects warmupRestTimers. The
     * UnsupportedKey type check runs only after every equality check fails.
     */
    fun mapFor(key: PreferenceKey): MutableMap<String?, Any?>? {
        val map: MutableMap<String?, *>
        if (key == ResistanceWeightUnitKey.KEY) {
            map = resistanceWeightUnits
        } else if (key == WeightUnitKey.KEY) {
            map = weightUnits
        } else if (key == DistanceUnitKey.KEY) {
            map = distanceUnits
        } else if (key == LengthUnitKey.KEY) {
            map = lengthUnits
        } else if (key == DefaultValueKind.seconds120Default) {
            map = restTimers
        } else if (key == DefaultValueKind.zeroDefault) {
            map = warmupRestTimers
        } else if (key == DefaultValueKind.zeroIntDefault) {
            map = dropSetRestTimers
        } else if (key == DefaultValueKind.seconds60Default) {
            map = supersetRestTimers
        } else if (key == DefaultValueKind.zeroDoubleDefault) {
            map = baseWeights
        } else if (key == DefaultValueKind.customDefault) {
            map = barTypes
        } else if (key == DefaultValueKind.trueDefault) {
            map = autoStartRestTimers
        } else if (key == DefaultValueKind.seconds30Default) {
            map = restTimerIncrementValues
        } else if (key == DefaultValueKind.enumListDefault) {
            map = availablePlates
        } else if (key is UnsupportedKey) {
            Assertions.throwUnsupported()
            return null
        } else {
            WhenBranches.noMatch()
            return null
        }
        // The cast is unchecked because generics are erased, so values passed to put are not
        // checked against the map's declared value type.
        @Suppress("UNCHECKED_CAST")
        return map as MutableMap<String?, Any?>
    }

    fun resolveValue(
        key: PreferenceKey,
        source: ExerciseSource?,
        includeName: Boolean,
        useDefault: Boolean
    ): Any? {
        // Candidate order sets priority: the source id comes first, then the name. If both are
        // absent, the list is empty, the loop never touches map, and the default is returned.
        val arrayList: ArrayList<String?> = ArrayList<String?>()
        if (source != null) {
            arrayList.add(source.id)
        }
        if (includeName) {
            val name = this.name
            if (name != null) {
                arrayList.add(name)
            }
        }
        val map = mapFor(key)
        // The default is computed up front even when a stored value is later found. With
        // useDefault false, a miss returns null.
        val defaultValue: Any? = if (useDefault) key.defaultValue() else null
        var foundKey: String? = null
        // The first candidate present as a key wins even when its stored value is null. For
        // example, if source id "a" maps to null and the name "b" maps to 90, the key's default is
        // returned, not 90.
        for (candidate in arrayList) {
            if (map!!.containsKey(candidate)) {
                foundKey = candidate
                break
            }
        }
        if (foundKey != null) {
            val value = map!![foundKey]
            if (value != null) {
                return value
            }
        }
        return defaultValue
    }

    /**
     * Each source is resolved without the name but with the default. A non-null default is
     * therefore returned at the first source, and later sources are reached only when the default
     * is null. With no sources, the result is null.
     */
    fun resolveFirst(key: PreferenceKey, vararg sources: ExerciseSource): Any? {
        for (source in sources) {
            val resolveValue: Any? = resolveValue(key, source, false, true)
            if (resolveValue != null) {
                return resolveValue
            }
        }
        return null
    }

    /** The rest timer of a set kind: the source's own, else the named one, else the default. */
    fun effectiveRestTimer(kind: RestTimerSetKind, source: ExerciseSource?): Int =
        resolveValue(kind.key, source, true, true) as Int

    /** The rest timer stored for the source itself, or null. */
    fun savedRestTimer(kind: RestTimerSetKind, source: ExerciseSource?): Int? =
        resolveValue(kind.key, source, false, false) as Int?

    fun defaultRestTimer(kind: RestTimerSetKind, source: ExerciseSource?, includeName: Boolean, useDefault: Boolean): Int? =
        resolveValue(kind.key, source, includeName, useDefault) as Int?

    fun put(
        source: ExerciseSource,
        key: PreferenceKey,
        value: Any?
    ) {
        // A null value removes the entry rather than storing null. That lets later lookups fall
        // through to the name entry, whereas a stored null would stop at the source id.
        val map: MutableMap<String?, Any?>? = mapFor(key)
        if (value == null) {
            map!!.remove(source.id)
        } else {
            map!!.put(source.id, value)
        }
    }

    /**
     * Labels each map with its serialized field name and leaves name out.
     */
    override fun toString(): String {
        return "Preferences(weightUnit=" +
                weightUnits +
                ", distanceUnit=" +
                distanceUnits +
                ", restTimer=" +
                restTimers +
                ", warmupRestTimer=" +
                warmupRestTimers +
                ", supersetRestTimer=" +
                supersetRestTimers +
                ", dropSetRestTimer=" +
                dropSetRestTimers +
                ", baseWeight=" +
                baseWeights +
                ", barType=" +
                barTypes +
                ", autoStartRestTimer=" +
                autoStartRestTimers +
                ", availablePlates=" +
                availablePlates +
                ", lengthUnit=" +
                lengthUnits +
                ", resistanceWeightUnit=" +
                resistanceWeightUnits +
                ", restTimerIncrementValue=" +
                restTimerIncrementValues +
                ")"
    }
}
