/*
 * Gathers unrelated static helpers. They cover Android resource and theme lookups, Compose text
 * and color checks, set operations that build new LinkedHashSets, and argument, state and index
 * checks built on Guava's lenientFormat. Reflection helpers feed annotation values to Kotlin
 * binary-class visitors and split a type's arguments among nested classifiers. Conversion between
 * Realm objects and plain workout models runs top-down: toWorkout converts each set group through
 * toSetGroup, which converts each set through toCellSet, and toWorkoutRealm builds the Realm graph
 * the other way. The only mutable static state is cachedHolder. The many bare getClass() calls act
 * as null checks, throwing NullPointerException on null.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.folders.FolderRealm;
import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import androidx.appcompat.widget.TintTypedArray;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.common.base.Strings;
import io.github.xilinjia.krdb.types.RealmInstant;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.SetBuilder;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PossiblyInnerType;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterUtilsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.metadata.builtins.ReadPackageFragmentKt;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;
import okhttp3.OkHttpClient;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

public abstract class MiscUtilKt {
    /**
     * A single process-wide slot for an OkHttpClient. It is public and static, so any caller can
     * read or replace it.
     */
    public static OkHttpClient cachedHolder;
    public static final int ZERO = 0;
    public static final long LONG_MIN_VALUE = Long.MIN_VALUE;

    public static ColorStateList getThemedColorStateList(Context context, TintTypedArray attributes, int i) {
        return MaterialResources.getColorStateList(context, attributes, i);
    }

    public static ColorStateList getColorStateListFromArray(Context context, TypedArray typedArray, int i) {
        return MaterialResources.getColorStateList(context, typedArray, i);
    }

    /**
     * Gives a readable label for an int that may be a resource id. It returns the resource's full
     * name when the id resolves, and otherwise the decimal string.
     */
    public static String getResourceNameOrValue(Context context, int i) {
        // Null check only. A null context throws NullPointerException here, before the range test.
        context.getClass();
        // values up to 0xFFFFFF cannot be resource ids
        if (i <= 0xFFFFFF) {
            return String.valueOf(i);
        }
        try {
            String resourceName = context.getResources().getResourceName(i);
            resourceName.getClass();
            return resourceName;
        } catch (Resources.NotFoundException e) {
            // An id above the range that no resource owns ends here. The caller gets the number as
            // text rather than an exception.
            return String.valueOf(i);
        }
    }

    public static Drawable getDrawableFromArray(Context context, TypedArray typedArray, int i) {
        return MaterialResources.getDrawable(context, typedArray, i);
    }

    /**
     * Returns true when the style sets no platform paragraph style. When one is set, the result is
     * the negation of MiscUtilCompose.isEmojiSupportNone for that paragraph style.
     */
    public static final boolean isNotFixedType(TextStyle textStyleConfig) {
        PlatformTextStyle platformStyle = textStyleConfig.getPlatformStyle();
        PlatformParagraphStyle paragraphSpec;
        if (platformStyle != null && (paragraphSpec = platformStyle.getParagraphStyle()) != null) {
            return !MiscUtilCompose.isEmojiSupportNone(paragraphSpec);
        }
        return true;
    }

    public static int resolveDimensionPixelSize(Context context, int i) {
        // The 0 is the fallback value handed to MaterialResources.
        return MaterialResources.getUnscaledTextSize(context, i, 0);
    }

    /**
     * Shifts right, then keeps the low five bits, so the result is always 0 to 31. Example: i =
     * 208 (binary 11010000), i2 = 4, gives 13.
     */
    public static final int extractBitField5(int i, int i2) {
        return (i >> i2) & 31;
    }

    /**
     * The threshold is inclusive. A font scale of exactly 1.3 counts as large, and 1.15 does not.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Always throws IllegalArgumentException and never returns. The key is placed inside quotes in
     * the message.
     */
    public static final void throwMissingSavedState(String str) {
        str.getClass();
        throw new IllegalArgumentException(StringUtils.concat("No valid saved state was found for the key '", str,
                "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
    }

    /**
     * Builds a new set in the input's iteration order, leaving out only the first element equal to
     * obj (compared with Objects2.areEqual). The input set is only read. Example: {a, b, c}
     * without b gives {a, c}. If nothing matches, the result is a full copy.
     */
    public static LinkedHashSet removeFirstOccurrence(Set set, Object obj) {
        set.getClass();
        // Sized through mapCapacity from the input size, so copying every element never forces the
        // hash table to grow.
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(set.size()));
        boolean z = false;
        for (Object obj2 : set) {
            boolean z2 = true;
            // The flag z makes only the first match skipped. Any later equal element is still
            // copied.
            if (!z && Objects2.areEqual(obj2, obj)) {
                z = true;
                z2 = false;
            }
            if (z2) {
                linkedHashSet.add(obj2);
            }
        }
        return linkedHashSet;
    }

    /**
     * Returns a new LinkedHashSet holding the set's elements minus those in iterable, in the set's
     * order. Any iterable that is not a Collection is first copied to a list, so it is traversed
     * only once.
     */
    public static Set subtractElements(Set set, Iterable iterable) {
        set.getClass();
        Collection collection = iterable instanceof Collection ? (Collection) iterable : CollectionUtils.copyToList(iterable);
        if (collection.isEmpty()) {
            // Nothing to remove, so the result is just a copy of the set.
            return CollectionUtils.copyToSet((Iterable) set);
        }
        if (!(collection instanceof Set)) {
            // A list or other non-set collection is handled by removeAll on a copy, so the input
            // set stays untouched.
            Set linkedHashSet = new LinkedHashSet((Collection) set);
            linkedHashSet.removeAll(collection);
            return linkedHashSet;
        }
        Iterable iterable2 = (Iterable) set;
        Set linkedHashSet2 = new LinkedHashSet();
        // When the other side is a Set, each element is tested with contains on that set and kept
        // if absent.
        for (Object obj : iterable2) {
            if (!((Set) collection).contains(obj)) {
                linkedHashSet2.add(obj);
            }
        }
        return linkedHashSet2;
    }

    /**
     * Leaves the color untouched when f is NaN or at least 1. Otherwise MiscUtilCompose.scaleAlpha
     * scales it, for example f = 0.5 halves the alpha.
     */
    public static final long scaleColorAlpha(long j, float f) {
        return !(Float.isNaN(f) || f >= 1.0f) ? MiscUtilCompose.scaleAlpha(j, f) : j;
    }

    /**
     * Maps an int mode code to a PorterDuff mode: 3 gives SRC_OVER, 5 SRC_IN, 9 SRC_ATOP, 14
     * MULTIPLY, 15 SCREEN and 16 ADD. Any other code returns the caller's fallback mode unchanged.
     */
    public static PorterDuff.Mode toPorterDuffMode(int i, PorterDuff.Mode mode) {
        if (i == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (i != 5) {
            if (i == 9) {
                return PorterDuff.Mode.SRC_ATOP;
            }
            switch (i) {
                case 14:
                    return PorterDuff.Mode.MULTIPLY;
                case 15:
                    return PorterDuff.Mode.SCREEN;
                case 16:
                    return PorterDuff.Mode.ADD;
                default:
                    return mode;
            }
        }
        return PorterDuff.Mode.SRC_IN;
    }

    /**
     * Returns a new LinkedHashSet with the set's elements first, then the iterable's elements not
     * already present, in their order.
     */
    public static LinkedHashSet unionElements(Set set, Iterable iterable) {
        set.getClass();
        iterable.getClass();
        Integer size = iterable instanceof Collection ? ((Collection) iterable).size() : null;
        // Capacity comes from the combined size when the iterable is a Collection, or twice the
        // set size when its size is unknown. Example: set of 3 plus a list of 4 gives
        // mapCapacity(7).
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(size != null ? set.size() + size.intValue() : set.size() * 2));
        linkedHashSet.addAll((Collection) set);
        CollectionsKt.addAll(linkedHashSet, iterable);
        return linkedHashSet;
    }

    /**
     * Copies the set and appends obj. If obj is already present, LinkedHashSet keeps it at its
     * original position and the result equals the input.
     */
    public static LinkedHashSet addElement(Set set, Object obj) {
        set.getClass();
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(set.size() + 1));
        linkedHashSet.addAll((Collection) set);
        linkedHashSet.add(obj);
        return linkedHashSet;
    }

    /**
     * Resolves the annotation's runtime class to a ClassId and offers it to the visitor. A null
     * argument visitor means the visitor skips this annotation, so its arguments are not read.
     */
    public static void visitAnnotation(KotlinJvmBinaryClass.AnnotationVisitor visitor, Annotation annotation) {
        Class annotationClass = JvmClassMappingKt.getJavaClass(JvmClassMappingKt.getAnnotationClass(annotation));
        ClassId classId = ReflectClassUtilKt.getClassId(annotationClass);
        KotlinJvmBinaryClass.AnnotationArgumentVisitor argumentsVisitor = visitor.visitAnnotation(classId, new ReflectAnnotationSource(annotation));
        if (argumentsVisitor != null) {
            visitAnnotationArguments(argumentsVisitor, annotation, annotationClass);
        }
    }

    /**
     * Reads every element of an annotation by calling each declared method of cls reflectively.
     * Each value is dispatched by runtime type to the matching visitor call: class literal, plain
     * value, enum entry, nested annotation or array. visitEnd is called once after all elements.
     * Any Throwable, checked or not, is rethrown unchanged through rethrow$.
     */
    public static void visitAnnotationArguments(KotlinJvmBinaryClass.AnnotationArgumentVisitor visitor, Annotation annotation, Class cls) {
        try {
            Method[] declaredMethods = cls.getDeclaredMethods();
            declaredMethods.getClass();
            for (Method method : declaredMethods) {
                Object value;
                try {
                    // Annotation element methods take no arguments. The null here passes an empty
                    // argument list.
                    value = method.invoke(annotation, null);
                    value.getClass();
                } catch (IllegalAccessException e) {
                    // An element that cannot be accessed is skipped. The remaining elements are
                    // still visited.
                    continue;
                }
                Name name = Name.identifier(method.getName());
                Class valueClass = value.getClass();
                if (valueClass.equals(Class.class)) {
                    visitor.visitClassLiteral(name, toClassId((Class) value));
                } else if (ReflectClassUtilKt.getPrimitiveByWrapper(valueClass) != null || valueClass == String.class || (valueClass.isArray() && valueClass.getComponentType().isPrimitive())) {
                    visitor.visit(name, value);
                } else {
                    if (Enum.class.isAssignableFrom(valueClass)) {
                        // enum constants with bodies are subclasses of the enum
                        if (!valueClass.isEnum()) {
                            valueClass = valueClass.getEnclosingClass();
                        }
                        valueClass.getClass();
                        visitor.visitEnum(name, ReflectClassUtilKt.getClassId(valueClass), Name.identifier(((Enum) value).name()));
                    } else if (Annotation.class.isAssignableFrom(valueClass)) {
                        // A runtime annotation value implements its annotation interface. single()
                        // takes that one interface and throws if there is not exactly one.
                        Class[] interfaces = valueClass.getInterfaces();
                        interfaces.getClass();
                        Class nestedClass = kotlin.collections.ArraysKt.single(interfaces);
                        nestedClass.getClass();
                        KotlinJvmBinaryClass.AnnotationArgumentVisitor nestedVisitor = visitor.visitAnnotation(name, ReflectClassUtilKt.getClassId(nestedClass));
                        if (nestedVisitor != null) {
                            visitAnnotationArguments(nestedVisitor, (Annotation) value, nestedClass);
                        }
                    } else {
                        if (!valueClass.isArray()) {
                            // Any other non-array value type makes the whole visit fail. The
                            // exception leaves through the outer catch.
                            throw new UnsupportedOperationException("Unsupported annotation argument value (" + valueClass + "): " + value);
                        }
                        // A null array visitor skips this element entirely, including its
                        // visitEnd.
                        KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor arrayVisitor = visitor.visitArray(name);
                        if (arrayVisitor != null) {
                            Class componentType = valueClass.getComponentType();
                            if (componentType.isEnum()) {
                                ClassId enumClassId = ReflectClassUtilKt.getClassId(componentType);
                                // Every enum entry shares the ClassId of the array's component
                                // type. Only the constant name is passed for each entry.
                                for (Object element : (Object[]) value) {
                                    element.getClass();
                                    arrayVisitor.visitEnum(enumClassId, Name.identifier(((Enum) element).name()));
                                }
                            } else if (componentType.equals(Class.class)) {
                                for (Object element : (Object[]) value) {
                                    element.getClass();
                                    arrayVisitor.visitClassLiteral(toClassId((Class) element));
                                }
                            } else if (Annotation.class.isAssignableFrom(componentType)) {
                                for (Object element : (Object[]) value) {
                                    // Each annotation element asks for its own argument visitor. A
                                    // null answer skips just that element.
                                    KotlinJvmBinaryClass.AnnotationArgumentVisitor elementVisitor = arrayVisitor.visitAnnotation(ReflectClassUtilKt.getClassId(componentType));
                                    if (elementVisitor != null) {
                                        element.getClass();
                                        visitAnnotationArguments(elementVisitor, (Annotation) element, componentType);
                                    }
                                }
                            } else {
                                // Arrays of String and other reference types reach this branch,
                                // and each element is passed to visit as-is.
                                Object[] elements = (Object[]) value;
                                for (Object element : elements) {
                                    arrayVisitor.visit(element);
                                }
                            }
                            // Closes the array after all its elements, before the next annotation
                            // element is read.
                            arrayVisitor.visitEnd();
                        }
                    }
                }
            }
            visitor.visitEnd();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public static final ObjectPair parseFromStream(InputStream inputStream) {
        // Reads a built-ins package fragment from the stream and repackages the resulting Kotlin
        // Pair as an ObjectPair with the same two parts.
        Pair result = ReadPackageFragmentKt.readBuiltinsPackageFragment(inputStream);
        return new ObjectPair(result.getFirst(), result.getSecond());
    }

    public static Set singletonSet(Object obj) {
        // The returned set is immutable and holds exactly one element, which may be null.
        Set setSingleton = Collections.singleton(obj);
        setSingleton.getClass();
        return setSingleton;
    }

    public static final String getStringFromResources(int i, Composer scope) {
        // Must be called from inside a composition, since it takes the current Composer. The
        // trailing 0 is the changed-flags argument.
        return StringResources_androidKt.stringResource(i, scope, 0);
    }

    public static final void throwIfFailure(Object obj) {
        ResultKt.throwOnFailure(obj);
    }

    /**
     * Copies a stored set into a CellSet model. Records and the tag are stored as enum names, and
     * dates are stored as RealmInstant values converted to Date.
     */
    public static final CellSet toCellSet(CellSetRealm cellSetRealm, ConversionFlags flags) {
        cellSetRealm.getClass();
        String id = cellSetRealm.getId();
        boolean isCompleted = cellSetRealm.isCompleted();
        Iterable personalRecords = cellSetRealm.getPersonalRecords();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(personalRecords, 10));
        for (String record : (Iterable<String>) personalRecords) {
            // valueOf throws IllegalArgumentException if a stored record name matches no GoalType
            // constant, which aborts the whole conversion.
            arrayList.add(GoalType.valueOf(record));
        }
        String tagName = cellSetRealm.getCellSetTag();
        // A missing tag stays null. A present tag must be a valid SetType name.
        SetType tagType = tagName != null ? SetType.valueOf(tagName) : null;
        RealmInstant startDate = cellSetRealm.getStartDate();
        Date start = startDate != null ? InstantDates.toDate(startDate) : null;
        RealmInstant endDate = cellSetRealm.getEndDate();
        Date end = endDate != null ? InstantDates.toDate(endDate) : null;
        RealmInstant pauseDate = cellSetRealm.getPauseDate();
        Date pause = pauseDate != null ? InstantDates.toDate(pauseDate) : null;
        return new CellSet(id, isCompleted, arrayList, tagType, start, end, pause, cellSetRealm.isHidden(), cellSetRealm.getWeight(), cellSetRealm.getPredictedWeight(), cellSetRealm.getReps(), cellSetRealm.getPredictedReps(), cellSetRealm.getRpe(), cellSetRealm.getPredictedRpe(), cellSetRealm.getDistance(), cellSetRealm.getPredictedDistance(), cellSetRealm.getDuration(), cellSetRealm.getPredictedDuration(), cellSetRealm.getRestTimer());
    }

    /**
     * Converts a stored set group and attaches the owning workout's id, date and score passed in
     * by the caller. Returns null when no exercise reference can be formed, so callers must handle
     * a missing group.
     */
    public static final ExerciseGroup toSetGroup(SetGroupRealm setGroupRealm, String str, Date date, Double d, ConversionFlags flags) {
        setGroupRealm.getClass();
        ExerciseSet exerciseRef = null;
        // With embedExercises set, a non-skeleton exercise is fully converted and a skeleton one
        // becomes an id-only reference. Without it, only the id is kept.
        if (flags.embedExercises) {
            ExerciseRealm exercise = setGroupRealm.getExercise();
            if (exercise != null) {
                new ConversionFlags(31);
                exerciseRef = exercise.isSkeleton() ? new SkeletonExercise(exercise.getId()) : new LoadedExercise<>(AppUtils2.toExercise(exercise));
            }
        } else {
            ExerciseRealm exercise2 = setGroupRealm.getExercise();
            String exerciseId = exercise2 != null ? exercise2.getId() : null;
            if (exerciseId != null) {
                exerciseRef = new SkeletonExercise(exerciseId);
            }
        }
        // A group without an exercise is dropped here, before any of its sets are converted.
        if (exerciseRef == null) {
            return null;
        }
        String id = setGroupRealm.getId();
        Iterable cellSets = setGroupRealm.getCellSets();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(cellSets, 10));
        for (CellSetRealm cellSetRealm : (Iterable<CellSetRealm>) cellSets) {
            arrayList.add(toCellSet(cellSetRealm, flags));
        }
        Integer superSetIndex = setGroupRealm.getSuperSetIndex();
        boolean isHidden = setGroupRealm.isHidden();
        List notes = CollectionUtils.copyToList(setGroupRealm.getNotes());
        ExerciseGroup exerciseGroup = new ExerciseGroup(id, exerciseRef, arrayList, superSetIndex, isHidden, notes);
        // Workout context is set after construction because the constructor does not take it.
        exerciseGroup.workoutId = str;
        exerciseGroup.workoutDate = date;
        exerciseGroup.workoutScore = d;
        // The highlight is the first stored highlight set. Failing that, it is the first converted
        // set, and it is null when the group has no sets at all.
        CellSetRealm highlightRealm = (CellSetRealm) CollectionUtils.firstOrNull(setGroupRealm.getHighlightSets());
        CellSet cellSet = highlightRealm != null ? toCellSet(highlightRealm, flags) : null;
        if (cellSet == null) {
            cellSet = (CellSet) CollectionUtils.firstOrNull(exerciseGroup.getSets());
        }
        exerciseGroup.highlightSet = cellSet;
        return exerciseGroup;
    }

    /**
     * Builds a Workout model from a stored workout. Set groups are converted only when
     * flags.includeSetGroups is true, and otherwise the list is empty. The stored body weight
     * becomes both the groups' workoutScore and the model's cachedScore.
     */
    public static final Workout toWorkout(WorkoutRealm workoutRealm, ConversionFlags flags) {
        workoutRealm.getClass();
        Date endDate = workoutRealm.getEndDateTime();
        Double cachedScore = workoutRealm.getBodyWeight();
        String id = workoutRealm.getId();
        Map name = workoutRealm.getNonNullNameDictionary();
        SetGroupType logType = workoutRealm.getEnumLogType();
        // Access is carried across by enum constant name, so Visibility must declare every name
        // the stored access enum can produce.
        Visibility access = Visibility.valueOf(workoutRealm.getAccessEnum().name());
        RealmInstant startDateHolder = workoutRealm.getStartDate();
        Date startDate = startDateHolder != null ? InstantDates.toDate(startDateHolder) : null;
        String timezoneId = workoutRealm.getTimezoneId();
        boolean isGlobal = workoutRealm.isGlobal();
        boolean isHidden = workoutRealm.isHidden();
        boolean isCompleted = workoutRealm.isCompleted();
        boolean isArchived = workoutRealm.isArchived();
        boolean inProgress = workoutRealm.isInProgress();
        String imageURL = workoutRealm.getImageUrl();
        Integer reminderMinutesBefore = workoutRealm.getReminderMinutesBefore();
        RealmInstant createdHolder = workoutRealm.getCreated();
        Date created = createdHolder != null ? InstantDates.toDate(createdHolder) : null;
        List setGroups;
        if (flags.includeSetGroups) {
            Iterable setGroupRealms = workoutRealm.getSetGroupsList();
            ArrayList groups = new ArrayList();
            setGroups = groups;
            for (SetGroupRealm setGroupRealm : (Iterable<SetGroupRealm>) setGroupRealms) {
                // Every group receives the workout's end date, not its start date, as its workout
                // date, along with its cached score. A removed (hidden) group is left out.
                ExerciseGroup setGroup = toSetGroup(setGroupRealm, workoutRealm.getId(), endDate, cachedScore, flags);
                if (setGroup != null && !setGroup.isHidden) {
                    groups.add(setGroup);
                }
            }
        } else {
            setGroups = CollectionsKt.emptyList();
        }
        List notes = CollectionUtils.copyToList(workoutRealm.getNotes());
        WorkoutRealm parentWorkout = workoutRealm.getOriginWorkout();
        String parentId = parentWorkout != null ? parentWorkout.getId() : null;
        String folderName;
        // The folder is read only for a managed object. An unmanaged copy always converts with a
        // null folder name.
        if (RealmObjects.isManaged(workoutRealm)) {
            FolderRealm folder = (FolderRealm) CollectionUtils.firstOrNull(workoutRealm.getFolders());
            // Only the first folder's id is kept. The name holds that id, not a display name.
            folderName = folder != null ? folder.getId() : null;
        } else {
            folderName = null;
        }
        Workout workout = new Workout(id, name, logType, access, startDate, endDate, timezoneId, isGlobal, isHidden, isCompleted, isArchived, inProgress, imageURL, reminderMinutesBefore, created, setGroups, notes, parentId, folderName);
        // The score is assigned after construction because the constructor takes no score.
        workout.cachedScore = cachedScore;
        return workout;
    }

    public static CellSet toCellSetDefault(CellSetRealm cellSetRealm) {
        return toCellSet(cellSetRealm, new ConversionFlags(31));
    }

    public static ExerciseGroup toSetGroupDefault(SetGroupRealm setGroupRealm) {
        // The workout fields come from the group's own owning workout. Each is null when the group
        // has no workout.
        WorkoutRealm workout = setGroupRealm.getWorkout();
        String workoutId = workout != null ? workout.getId() : null;
        WorkoutRealm workout2 = setGroupRealm.getWorkout();
        Date workoutDate = workout2 != null ? workout2.getEndDateTime() : null;
        WorkoutRealm workout3 = setGroupRealm.getWorkout();
        return toSetGroup(setGroupRealm, workoutId, workoutDate, workout3 != null ? workout3.getBodyWeight() : null, new ConversionFlags(31));
    }

    /**
     * Builds the message for a failed position check. A negative index is reported first.
     * Otherwise the index exceeded the size, unless the size itself is negative, which throws.
     * Example: i = 7, i2 = 5 gives "index (7) must not be greater than size (5)".
     */
    public static String badIndexMessage(int i, int i2, String str) {
        if (i < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", str, i);
        }
        if (i2 >= 0) {
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", str, i, i2);
        }
        throw new IllegalArgumentException("negative size: " + i2);
    }

    public static Workout toWorkoutDefault(WorkoutRealm workoutRealm) {
        return toWorkout(workoutRealm, new ConversionFlags(31));
    }

    /**
     * Wraps the sink in a new Okio buffer on each call. Written bytes reach the sink only after
     * flush or close on the returned buffer.
     */
    public static final BufferedSink wrapAsCoroutineAdapter(Sink output) {
        output.getClass();
        return Okio.buffer(output);
    }

    /**
     * Builds a new, unmanaged WorkoutRealm from a model, the reverse of toWorkout. cachedScore
     * goes back into body weight, set groups and their sets are appended in model order, and notes
     * are copied one by one.
     */
    public static final WorkoutRealm toWorkoutRealm(Workout workout) {
        workout.getClass();
        WorkoutRealm workoutRealm = new WorkoutRealm();
        workoutRealm.setId(workout.id);
        workoutRealm.setNameDictionary(workout.name);
        workoutRealm.setLogType(workout.logType);
        workoutRealm.setAccess(workout.access.name());
        workoutRealm.setStartDateTime(workout.startDate);
        workoutRealm.setEndDateTime(workout.endDate);
        workoutRealm.setTimezoneId(workout.timezoneId);
        workoutRealm.setGlobal(workout.isGlobal);
        workoutRealm.setHidden(workout.isHidden);
        workoutRealm.setCompleted(workout.isCompleted);
        workoutRealm.setArchived(workout.isArchived);
        workoutRealm.setInProgress(workout.inProgress);
        workoutRealm.setBodyWeight(workout.cachedScore);
        String str = workout.imageURL;
        workoutRealm.setImageUrl(str);
        workoutRealm.setReminderMinutesBefore(workout.reminderMinutesBefore);
        Date date = workout.created;
        workoutRealm.setCreated(date != null ? InstantDates.toInstant(date) : null);
        for (ExerciseGroup exerciseGroup : workout.setGroups) {
            List setGroupRealms = workoutRealm.getSetGroupsList();
            SetGroupRealm setGroupRealm = new SetGroupRealm();
            setGroupRealm.setId(exerciseGroup.id);
            setGroupRealm.setSuperSetIndex(exerciseGroup.superSetIndex);
            setGroupRealm.setHidden(exerciseGroup.isHidden);
            ExerciseSet exerciseSet = exerciseGroup.exercise;
            exerciseSet.getClass();
            ExerciseRealm exerciseRealm;
            // A loaded exercise is fully converted. A skeleton reference becomes an ExerciseRealm
            // with only the id and the skeleton flag, which toSetGroup later turns back into an
            // id-only reference.
            if (exerciseSet instanceof LoadedExercise) {
                exerciseRealm = AppUtils2.toRealm((Exercise) ((LoadedExercise) exerciseSet).value);
            } else {
                if (!(exerciseSet instanceof SkeletonExercise)) {
                    // Thrown if ExerciseSet gains a subtype other than the two handled here.
                    throw new NoWhenBranchMatchedException();
                }
                exerciseRealm = new ExerciseRealm(((SkeletonExercise) exerciseSet).id);
                exerciseRealm.setSkeleton(true);
            }
            setGroupRealm.setExercise(exerciseRealm);
            for (CellSet cellSet : (List<CellSet>) exerciseGroup.cellSets) {
                List cellSetRealms = setGroupRealm.getCellSets();
                CellSetRealm cellSetRealm = new CellSetRealm();
                cellSetRealm.setId(cellSet.id);
                cellSetRealm.setCompleted(cellSet.isCompleted);
                // The tag is stored by name, and null stays null, matching the valueOf read in
                // toCellSet.
                cellSetRealm.setCellSetTag(cellSet.cellSetTag != null ? cellSet.cellSetTag.name() : null);
                Date date2 = cellSet.startDate;
                cellSetRealm.setStartDate(date2 != null ? InstantDates.toInstant(date2) : null);
                cellSetRealm.setEndDate(cellSet.endDate != null ? InstantDates.toInstant(cellSet.endDate) : null);
                Date date3 = cellSet.pauseDate;
                cellSetRealm.setPauseDate(date3 != null ? InstantDates.toInstant(date3) : null);
                cellSetRealm.setHidden(cellSet.isHidden);
                // Records are stored as enum names so toCellSet can restore them with
                // GoalType.valueOf.
                for (GoalType record : (List<GoalType>) cellSet.personalRecords) {
                    cellSetRealm.getPersonalRecords().add(record.name());
                }
                cellSetRealm.setWeight(cellSet.weight);
                cellSetRealm.setPredictedWeight(cellSet.predictedWeight);
                cellSetRealm.setReps(cellSet.reps);
                cellSetRealm.setPredictedReps(cellSet.predictedReps);
                cellSetRealm.setRpe(cellSet.rpe);
                cellSetRealm.setPredictedRpe(cellSet.predictedRpe);
                cellSetRealm.setDistance(cellSet.distance);
                cellSetRealm.setPredictedDistance(cellSet.predictedDistance);
                cellSetRealm.setDuration(cellSet.duration);
                cellSetRealm.setPredictedDuration(cellSet.predictedDuration);
                cellSetRealm.setRestTimer(cellSet.restTimer);
                cellSetRealms.add(cellSetRealm);
            }
            for (String note : exerciseGroup.notes) {
                setGroupRealm.getNotes().add(note);
            }
            // The group is appended only after its exercise, sets and notes are filled in.
            setGroupRealms.add(setGroupRealm);
        }
        for (String note : workout.notes) {
            workoutRealm.getNotes().add(note);
        }
        return workoutRealm;
    }

    /**
     * Like wrapAsCoroutineAdapter, each call creates a new buffer. Two buffers over one source
     * would each pull their own data from it.
     */
    public static final BufferedSource wrapInStreamAdapter(Source input) {
        input.getClass();
        return Okio.buffer(input);
    }

    /**
     * ZigZag decoding maps 0, 1, 2, 3, 4 to 0, -1, 1, -2, 2. Example: j = 3 gives (3 >>> 1) = 1,
     * XOR -(3 & 1) = -1, so 1 ^ -1 = -2. The unsigned shift keeps the sign bit from spreading.
     */
    public static long zigZagDecode(long j) {
        return (j >>> 1) ^ (-(1 & j));
    }

    public static Set nonEmptyOrDefault(SetBuilder builtSet) {
        // Returns the set built up in the builder.
        return builtSet.build();
    }

    /**
     * Accepts 0 <= i < i2, the range for reading an existing element, and returns normally. A
     * negative index is reported before a negative size is checked. Example: i = 3, i2 = 3 fails
     * with "index (3) must be less than size (3)".
     */
    public static void checkElementIndex(int i, int i2) {
        String message;
        if (i < 0 || i >= i2) {
            if (i < 0) {
                message = Strings.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(i));
            } else if (i2 < 0) {
                // The extra 15 in the capacity is the length of "negative size: ".
                throw new IllegalArgumentException(new StringBuilder(String.valueOf(i2).length() + 15).append("negative size: ").append(i2).toString());
            } else {
                message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Splits a type's argument list among the classifier and its outer classes. Arguments are read
     * from offset i, innermost classifier first, and each inner classifier takes as many as it
     * declares. Returns null for a null or error classifier, which also ends the chain when the
     * container is not a classifier. Example: Outer<A>.Inner<B, C> has arguments [B, C, A]; Inner
     * takes [B, C], and Outer, not being inner, takes [A].
     */
    public static final PossiblyInnerType collectOuterTypeArguments(KotlinType typeNode, ClassifierDescriptorWithTypeParameters classifier, int i) {
        ClassifierDescriptorWithTypeParameters outerClassifier;
        if (classifier == null || ErrorUtils.isError(classifier)) {
            return null;
        }
        int size = classifier.getDeclaredTypeParameters().size() + i;
        if (!classifier.isInner()) {
            // A classifier that is not inner takes all remaining arguments.
            return new PossiblyInnerType(classifier, typeNode.getArguments().subList(i, typeNode.getArguments().size()), null);
        }
        List arguments = typeNode.getArguments().subList(i, size);
        DeclarationDescriptor container = classifier.getContainingDeclaration();
        if (container instanceof ClassifierDescriptorWithTypeParameters) {
            outerClassifier = (ClassifierDescriptorWithTypeParameters) container;
        } else {
            outerClassifier = null;
        }
        // The recursion starts at the offset just past this classifier's arguments.
        return new PossiblyInnerType(classifier, arguments, collectOuterTypeArguments(typeNode, outerClassifier, size));
    }

    /**
     * Valid when 0 <= start <= end <= size. The message names the first broken bound: start, then
     * end, then their order. Example: start 2, end 1, size 5 gives "end index (1) must not be less
     * than start index (2)".
     */
    public static void checkFromToIndex(int i, int i2, int i3) {
        if (i < 0 || i2 < i || i2 > i3) {
            throw new IndexOutOfBoundsException(i < 0 || i > i3 ? badRangeMessage(i, i3, "start index") : (i2 < 0 || i2 > i3) ? badRangeMessage(i2, i3, "end index") : Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i)));
        }
    }

    /**
     * Format template and arguments are only used on failure, so a passing check builds no string.
     * lenientFormat tolerates a mismatched number of %s placeholders.
     */
    public static void checkPositionValid(int i, int i2, String str, boolean z) {
        if (z) {
            return;
        }
        throw new IllegalArgumentException(Strings.lenientFormat(str, Integer.valueOf(i), Integer.valueOf(i2)));
    }

    /**
     * Same result as badIndexMessage for the same inputs, reached through the size check first.
     */
    public static String badRangeMessage(int i, int i2, String str) {
        if (i < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", str, i);
        }
        if (i2 < 0) {
            throw new IllegalArgumentException(new StringBuilder(String.valueOf(i2).length() + 15).append("negative size: ").append(i2).toString());
        }
        return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", str, i, i2);
    }

    /**
     * Throws with the single int substituted into the template when z is false.
     */
    public static void checkArgumentIntValue(int i, String str, boolean z) {
        if (z) {
            return;
        }
        throw new IllegalArgumentException(Strings.lenientFormat(str, Integer.valueOf(i)));
    }

    /**
     * The message is String.valueOf(obj), so a null obj gives the text "null".
     */
    public static void checkArgumentObject(Object obj, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }

    public static void requireTrue(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The long is boxed only when the check fails.
     */
    public static void checkArgumentLong(boolean z, String str, long j) {
        if (z) {
            return;
        }
        throw new IllegalArgumentException(Strings.lenientFormat(str, Long.valueOf(j)));
    }

    public static void checkArgumentObjectMessage(boolean z, String str, Object obj) {
        if (z) {
            return;
        }
        throw new IllegalArgumentException(Strings.lenientFormat(str, obj));
    }

    /**
     * Same accepted range and messages as checkElementIndex. A negative size with a non-negative
     * index throws IllegalArgumentException, not IndexOutOfBoundsException.
     */
    public static void checkIndexInSize(int i, int i2) {
        String message;
        if (i < 0 || i >= i2) {
            if (i >= 0) {
                if (i2 < 0) {
                    throw new IllegalArgumentException("negative size: " + i2);
                } else {
                    message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
                    throw new IndexOutOfBoundsException(message);
                }
            }
            message = Strings.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(i));
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static void requireNonNullObject(Object obj) {
        // Throws NullPointerException when obj is null and otherwise does nothing.
        obj.getClass();
    }

    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            io.sentry.m.l(str);
        }
    }

    /**
     * Allows i == i2, the end position used for inserting. Example with size 3: 3 passes, 4 fails.
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(badIndexMessage(i, i2, "index"));
        }
    }

    /**
     * Same checks as checkFromToIndex, with messages built by badIndexMessage.
     */
    public static void checkPositionIndexes(int i, int i2, int i3) {
        if (i < 0 || i2 < i || i2 > i3) {
            throw new IndexOutOfBoundsException(i < 0 || i > i3 ? badIndexMessage(i, i3, "start index") : (i2 < 0 || i2 > i3) ? badIndexMessage(i2, i3, "end index") : Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i)));
        }
    }

    /**
     * State checks throw IllegalStateException, unlike the argument checks above.
     */
    public static void checkStateInt(int i, String str, boolean z) {
        if (z) {
            return;
        }
        throw new IllegalStateException(Strings.lenientFormat(str, Integer.valueOf(i)));
    }

    public static void checkStateObject(Object obj, boolean z) {
        if (!z) {
            throw new IllegalStateException(String.valueOf(obj));
        }
    }

    public static void requireState(boolean z) {
        if (!z) {
            io.sentry.m.n();
        }
    }

    /**
     * Both longs fill the template in order, so it should carry two placeholders.
     */
    public static void checkStateLongs(boolean z, String str, long j, long j2) {
        if (z) {
            return;
        }
        throw new IllegalStateException(Strings.lenientFormat(str, Long.valueOf(j), Long.valueOf(j2)));
    }

    public static void checkStateObjectMessage(boolean z, String str, Object obj) {
        if (z) {
            return;
        }
        throw new IllegalStateException(Strings.lenientFormat(str, obj));
    }

    /**
     * Describes a Class as a Kotlin class literal: the element class id plus the number of array
     * dimensions. Example: String[][] counts 2 dimensions, then String is replaced by its mapped
     * Kotlin class id when JavaToKotlinClassMap has one.
     */
    public static ClassLiteralValue toClassId(Class cls) {
        int i = 0;
        Class cls2 = cls;
        while (cls2.isArray()) {
            i++;
            cls2 = cls2.getComponentType();
            cls2.getClass();
        }
        if (!cls2.isPrimitive()) {
            ClassId classId = ReflectClassUtilKt.getClassId(cls2);
            ClassId mappedClassId = JavaToKotlinClassMap.INSTANCE.mapJavaToKotlin(classId.asSingleFqName());
            if (mappedClassId != null) {
                classId = mappedClassId;
            }
            return new ClassLiteralValue(classId, i);
        }
        if (cls2.equals(Void.TYPE)) {
            // void is given as Kotlin Unit, keeping any array dimension count.
            return new ClassLiteralValue(ClassId.topLevel(StandardNames.FqNames.unit.toSafe()), i);
        }
        PrimitiveType kind = JvmPrimitiveType.get(cls2.getName()).getPrimitiveType();
        // an array of primitives is named by its primitive array type; one dimension is absorbed
        // into that name. Example: int[][] becomes the int array type with 1 remaining dimension.
        if (i > 0) {
            return new ClassLiteralValue(ClassId.topLevel(kind.getArrayTypeFqName()), i - 1);
        }
        return new ClassLiteralValue(ClassId.topLevel(kind.getTypeFqName()), i);
    }

    /**
     * The declared type parameters, then those captured from enclosing callables, then those of
     * the nearest enclosing class.
     */
    public static final List getAllTypeParameters(ClassifierDescriptorWithTypeParameters classifier) {
        return TypeParameterUtilsKt.computeConstructorTypeParameters(classifier);
    }

    public static final Object wrapFailure(Throwable th) {
        th.getClass();
        return ResultKt.createFailure(th);
    }

    public static void applyWindowInsetsPadding(View view, ViewUtils.OnApplyWindowInsetsListener handler) {
        // Registers the handler through Material's ViewUtils to receive window insets for the
        // view.
        ViewUtils.doOnApplyWindowInsets(view, handler);
    }

    public static float dpToPx(Context context, int i) {
        // Converts density-independent pixels using the display density. Example: 16 dp at density
        // 2.0 gives 32.0f. The result is a float, not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i, context.getResources().getDisplayMetrics());
    }

    /**
     * Generic erasure makes the cast a no-op, so any Throwable, checked or not, leaves unwrapped.
     * The declared return type lets callers write throw rethrow$(t), though the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
