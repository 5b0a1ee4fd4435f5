/*
 * Holds one exercise record plus a category derived from its cell-type configs. The public
 * constructor and the short form derive that category. The constructor with a leading int is fed
 * by the serializer: it checks a presence mask and fills absent optional fields with defaults.
 * copy$default rebuilds through the public constructor, so primaryConfig is computed again on
 * every copy. The query methods read only cellTypeConfigs and tags, and equals, hashCode and
 * toString cover the twelve stored fields but never primaryConfig.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Exercise implements ExerciseSource {
    public static final ExerciseCompanion Companion = new ExerciseCompanion();
    // One lazily created entry per field, null where the field needs none.
    public static final Lazy[] childSerializers;
    public final String id;
    public final Map name;
    public final Map instructions;
    public final boolean isGlobal;
    public final boolean isHidden;
    public final List cellTypeConfigs;
    public final List tags;
    public final List media;
    /**
     * May be null: the short constructor passes null, and the serializer path leaves it null when
     * the field is absent.
     */
    public final MediaItem2 thumbnail;
    public final String prompts;
    public final ExerciseOrigin origin;
    public final Date created;
    /**
     * Null when no category matches.
     */
    public final ExerciseCategory primaryConfig;

    static {
        // Slots line up with the fields by position, so name, instructions, cellTypeConfigs, tags,
        // media and primaryConfig get a lazy serializer. PUBLICATION mode lets concurrent first
        // reads each run the factory, but only one result is kept and returned from then on.
        SerializerLambda factory = new SerializerLambda((byte) 21);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{null, LazyKt.lazy(mode, factory), LazyKt.lazy(mode, new SerializerLambda((byte) 22)), null, null, LazyKt.lazy(mode, new SerializerLambda((byte) 23)),
                LazyKt.lazy(mode, new SerializerLambda((byte) 24)), LazyKt.lazy(mode, new SerializerLambda((byte) 25)), null, null, null, null,
                LazyKt.lazy(mode, new SerializerLambda((byte) 26))};
    }

    /**
     * primaryConfig becomes the first ExerciseCategory in VALUES order whose matchesCellTypes accepts
     * cellTypeConfigs, or null if none does. Reordering VALUES can change which entry wins.
     */
    public Exercise(String str, Map map, Map map2, boolean z, boolean z2, List configs, List list, List list2, MediaItem2 mediaItem2, String str2, ExerciseOrigin exerciseOrigin, Date date) {
        Object obj;
        this.id = str;
        this.name = map;
        this.instructions = map2;
        this.isGlobal = z;
        this.isHidden = z2;
        this.cellTypeConfigs = configs;
        this.tags = list;
        this.media = list2;
        this.thumbnail = mediaItem2;
        this.prompts = str2;
        this.origin = exerciseOrigin;
        this.created = date;
        // Called only for its effect: it throws NullPointerException here if VALUES is null,
        // before iteration starts.
        ExerciseCategory.VALUES.getClass();
        Iterator it = ExerciseCategory.VALUES.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((ExerciseCategory) obj).matchesCellTypes(this.cellTypeConfigs)) {
                    break;
                }
            } else {
                // Reached when every category rejected the configs, including when VALUES is
                // empty.
                obj = null;
                break;
            }
        }
        this.primaryConfig = (ExerciseCategory) obj;
    }

    /**
     * Tags and media start empty; thumbnail, prompts and origin are null. With bit 2048 of i set,
     * the passed date is ignored and created becomes the current time. For example, i = 2048 gives
     * new Date(), while i = 0 keeps date as passed.
     */
    public Exercise(String str, Map map, Map map2, boolean z, boolean z2, List list, Date date, int i) {
        this(str, map, map2, z, z2, list, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, (i & 2048) != 0 ? new Date() : date);
    }

    public Exercise(int i, String str, Map map, Map map2, boolean z, boolean z2, List list, List list2, List list3, MediaItem2 mediaItem2, String str2, ExerciseOrigin exerciseOrigin, Date date, ExerciseCategory equipment) {
        Object obj = null;
        // 1791 sets bits 0–7, 9 and 10, so every field except thumbnail (256), created (2048) and
        // primaryConfig (4096) is required. For example, i = 1791 passes, while i = 1790 lacks bit
        // 0 and throws a missing-field exception.
        if (1791 != (i & 1791)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1791, ExerciseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = str;
        this.name = map;
        this.instructions = map2;
        this.isGlobal = z;
        this.isHidden = z2;
        this.cellTypeConfigs = list;
        this.tags = list2;
        this.media = list3;
        // An absent thumbnail becomes null whatever mediaItem2 holds.
        if ((i & 256) == 0) {
            this.thumbnail = null;
        } else {
            this.thumbnail = mediaItem2;
        }
        this.prompts = str2;
        this.origin = exerciseOrigin;
        // An absent created defaults to decode time, so decoding the same input twice can yield
        // unequal objects.
        if ((i & 2048) == 0) {
            this.created = new Date();
        } else {
            this.created = date;
        }
        // primaryConfig is derived only when absent; a present value is used as read, without
        // checking it against cellTypeConfigs.
        if ((i & 4096) == 0) {
            ExerciseCategory.VALUES.getClass();
            Iterator it = ExerciseCategory.VALUES.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (((ExerciseCategory) next).matchesCellTypes(this.cellTypeConfigs)) {
                        obj = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            this.primaryConfig = (ExerciseCategory) obj;
            return;
        }
        this.primaryConfig = equipment;
    }

    /**
     * A set bit keeps this exercise's value; a clear bit takes the argument: 2 name, 4
     * instructions, 16 isHidden, 32 cellTypeConfigs, 64 tags, 128 media, 256 thumbnail, 512
     * prompts. id, isGlobal, origin and created are always kept. For example, i = 6 keeps name and
     * instructions and uses every other argument as given.
     */
    public static Exercise copy$default(Exercise exercise, Map map, Map map2, boolean z, List list, List list2, List list3, MediaItem2 mediaItem2, String str, int i) {
        String str2 = exercise.id;
        if ((i & 2) != 0) {
            map = exercise.name;
        }
        Map name = map;
        if ((i & 4) != 0) {
            map2 = exercise.instructions;
        }
        Map instructions = map2;
        boolean z2 = exercise.isGlobal;
        if ((i & 16) != 0) {
            z = exercise.isHidden;
        }
        boolean z3 = z;
        List list4 = list;
        if ((i & 32) != 0) {
            list4 = exercise.cellTypeConfigs;
        }
        List list5 = list4;
        List list6 = list2;
        if ((i & 64) != 0) {
            list6 = exercise.tags;
        }
        List list7 = list6;
        List list8 = list3;
        if ((i & 128) != 0) {
            list8 = exercise.media;
        }
        List list9 = list8;
        MediaItem2 mediaItem22 = mediaItem2;
        if ((i & 256) != 0) {
            mediaItem22 = exercise.thumbnail;
        }
        MediaItem2 mediaItem23 = mediaItem22;
        String str3 = str;
        if ((i & 512) != 0) {
            str3 = exercise.prompts;
        }
        return new Exercise(str2, name, instructions, z2, z3, list5, list7, list9, mediaItem23, str3, exercise.origin, exercise.created);
    }

    /**
     * Concatenates each config's cellType values in list order and keeps duplicates. Every element
     * must be an ExerciseTag or the cast throws; an empty list gives an empty result.
     */
    public final List collectCellTypes() {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.cellTypeConfigs.iterator();
        while (it.hasNext()) {
            CollectionsKt.addAll(arrayList, (Iterable) ((ExerciseTag) it.next()).cellType.getValues());
        }
        return arrayList;
    }

    public final String getLocalizedName() {
        // Falls back to "Unknown" when pickLocalized returns null.
        String str = PickLocalizedKt.pickLocalized(this.name);
        return str == null ? "Unknown" : str;
    }

    @Override
    public String getId() {
        return this.id;
    }

    /**
     * Keeps only the TagWrapper elements of tags, in order, and returns their values cast to
     * TagRef. Other elements are dropped, so the result can be shorter than tags.
     */
    public final ArrayList collectTags() {
        ArrayList wrappers = new ArrayList();
        for (Object item : this.tags) {
            if (item instanceof TagWrapper) {
                wrappers.add(item);
            }
        }
        ArrayList arrayList = new ArrayList(wrappers.size());
        Iterator it = wrappers.iterator();
        while (it.hasNext()) {
            arrayList.add((TagRef) ((TagWrapper) it.next()).value);
        }
        return arrayList;
    }

    /**
     * True when any config's cellType equals DistanceDefinition.DISTANCE_TYPE; an empty list
     * returns false without iterating.
     */
    public final boolean hasSpecialCellType() {
        List list = this.cellTypeConfigs;
        boolean z = false;
        if (!(list != null && list.isEmpty())) {
            Iterator it = this.cellTypeConfigs.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (Intrinsics.areEqual(((ExerciseTag) it.next()).cellType, DistanceDefinition.DISTANCE_TYPE)) {
                    z = true;
                    break;
                }
            }
        }
        return z;
    }

    /**
     * Same scan as hasSpecialCellType, matching RepsUnit.REPS instead.
     */
    public final boolean hasOtherCellType() {
        List list = this.cellTypeConfigs;
        boolean z = false;
        if (!(list != null && list.isEmpty())) {
            Iterator it = this.cellTypeConfigs.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (Intrinsics.areEqual(((ExerciseTag) it.next()).cellType, RepsUnit.REPS)) {
                    z = true;
                    break;
                }
            }
        }
        return z;
    }

    /**
     * Uses instanceof, so subclasses of BoundedSumFormula count and a null cellType does not.
     */
    public final boolean hasBoundedSumCellType() {
        List list = this.cellTypeConfigs;
        boolean z = false;
        if (!(list != null && list.isEmpty())) {
            Iterator it = this.cellTypeConfigs.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (((ExerciseTag) it.next()).cellType instanceof BoundedSumFormula) {
                    z = true;
                    break;
                }
            }
        }
        return z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Exercise)) {
            return false;
        }
        Exercise exercise = (Exercise) obj;
        // primaryConfig is not compared, so a serializer-built copy with a different primaryConfig
        // still counts as equal.
        return Intrinsics.areEqual(this.id, exercise.id) && Intrinsics.areEqual(this.name, exercise.name) && Intrinsics.areEqual(this.instructions, exercise.instructions) && this.isGlobal == exercise.isGlobal && this.isHidden == exercise.isHidden && Intrinsics.areEqual(this.cellTypeConfigs, exercise.cellTypeConfigs) && Intrinsics.areEqual(this.tags, exercise.tags) && Intrinsics.areEqual(this.media, exercise.media) && Intrinsics.areEqual(this.thumbnail, exercise.thumbnail) && Intrinsics.areEqual(this.prompts, exercise.prompts) && Intrinsics.areEqual(this.origin, exercise.origin) && Intrinsics.areEqual(this.created, exercise.created);
    }

    @Override
    public int hashCode() {
        // id, name, instructions, cellTypeConfigs, tags and media are dereferenced directly and
        // must be non-null. The four later fields hash as 0 when null, and origin is hashed
        // through its value.
        int h = (this.id.hashCode() * 31 + this.name.hashCode()) * 31;
        h = (((h + this.instructions.hashCode()) * 31 + Boolean.hashCode(this.isGlobal)) * 31 + Boolean.hashCode(this.isHidden)) * 31;
        h = (((h + this.cellTypeConfigs.hashCode()) * 31 + this.tags.hashCode()) * 31 + this.media.hashCode()) * 31;
        MediaItem2 mediaItem2 = this.thumbnail;
        int i1 = (h + (mediaItem2 == null ? 0 : mediaItem2.hashCode())) * 31;
        String str = this.prompts;
        int i2 = (i1 + (str == null ? 0 : str.hashCode())) * 31;
        ExerciseOrigin exerciseOrigin = this.origin;
        int i3 = (i2 + (exerciseOrigin == null ? 0 : exerciseOrigin.value.hashCode())) * 31;
        Date date = this.created;
        return i3 + (date != null ? date.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Exercise(id=" + this.id + ", name=" + this.name + ", instructions=" + this.instructions + ", isGlobal=" + this.isGlobal + ", isHidden=" + this.isHidden + ", cellTypeConfigs=" + this.cellTypeConfigs + ", tags=" + this.tags + ", media=" + this.media + ", thumbnail=" + this.thumbnail + ", prompts=" + this.prompts + ", origin=" + this.origin + ", created=" + this.created + ")";
    }
}
