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

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public abstract class MiscUtilKt {
    public static HttpCallFactory cachedHolder;
    public static final int ZERO = 0;
    public static final long LONG_MIN_VALUE = Long.MIN_VALUE;

    /**
     * A resource reference is preferred so its state list loads through ColorStateLists. The
     * holder's own lookup is used when the attribute is absent, holds an inline value (resource id
     * 0), or the load returns null.
     */
    public static ColorStateList getThemedColorStateList(Context context, ComponentHolder3 holder, int i) {
        TypedArray typedArrayForResource = (TypedArray) holder.second;
        if (typedArrayForResource.hasValue(i)) {
            int resourceId = typedArrayForResource.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList s = ColorStateLists.load(context, resourceId);
                if (s != null) {
                    return s;
                }
            }
        }
        return holder.getColorStateList(i);
    }

    public static ColorStateList getColorStateListFromArray(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList s = ColorStateLists.load(context, resourceId);
                if (s != null) {
                    return s;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * Negative values also take the first branch. When the lookup fails, the number is returned in
     * decimal instead of throwing.
     */
    public static String getResourceNameOrValue(ResourceHolder holder, int i) {
        holder.getClass();
        // values up to 0xFFFFFF cannot be resource ids
        if (i <= 0xFFFFFF) {
            return String.valueOf(i);
        }
        try {
            String resourceName = holder.context.getResources().getResourceName(i);
            resourceName.getClass();
            return resourceName;
        } catch (Resources.NotFoundException e) {
            return String.valueOf(i);
        }
    }

    /**
     * Same order as the color lookup: load the referenced drawable first, then fall back to the
     * array's own getDrawable.
     */
    public static Drawable getDrawableFromArray(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                Drawable drawable = AnimationRunner.loadDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(i);
    }

    /**
     * Returns true unless a paragraph spec exists with type value 1. A missing platform style or
     * paragraph spec counts as not fixed.
     */
    public static final boolean isNotFixedType(TextStyleConfig textStyleConfig) {
        PlatformStyleSpec platformStyle = textStyleConfig.platformStyle;
        ParagraphStyleSpec paragraphSpec;
        StyleType styleType;
        if (platformStyle != null && (paragraphSpec = platformStyle.paragraphSpec) != null) {
            int typeValue = paragraphSpec.typeValue;
            styleType = new StyleType(typeValue);
        } else {
            styleType = null;
        }
        return !(styleType != null && styleType.value == 1);
    }

    /**
     * Returns 0 when i is 0 or when neither attribute holds a value. Attribute 4 is tried first
     * and attribute 2 is the fallback.
     */
    public static int resolveDimensionPixelSize(Context context, int i) {
        if (i != 0) {
            TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(i, StyleableIds.DIMENSION_ATTRS);
            TypedValue typedValue = new TypedValue();
            boolean value = typedArrayObtainStyledAttributes.getValue(4, typedValue);
            if (!value) {
                value = typedArrayObtainStyledAttributes.getValue(2, typedValue);
            }
            int complexUnit = typedValue.getComplexUnit();
            int i2 = typedValue.data;
            // The unit and data are copied out before recycle(), because the TypedArray must not
            // be read after it is recycled.
            typedArrayObtainStyledAttributes.recycle();
            if (value) {
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP. Such values are multiplied by density
                // only, so the user's font scale does not change the size. Example: 14sp at
                // density 2.0 gives 28. Every other unit goes through the platform conversion.
                return complexUnit == 2 ? Math.round(TypedValue.complexToFloat(i2) * context.getResources().getDisplayMetrics().density) : TypedValue.complexToDimensionPixelSize(i2, context.getResources().getDisplayMetrics());
            }
        }
        return 0;
    }

    /**
     * Returns the 5-bit field that starts at bit i2, so the result is always in 0..31. Example: i
     * = 96 (binary 1100000) with i2 = 5 gives 3.
     */
    public static final int extractBitField5(int i, int i2) {
        return (i >> i2) & 31;
    }

    /**
     * The check is inclusive, so a font scale of exactly 1.3 counts as large.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Always throws. The key is named in the message to help trace which saved entry failed.
     */
    public static final void throwMissingSavedState(String str) {
        str.getClass();
        throw new IllegalArgumentException(TextConcat.join("No valid saved state was found for the key '", str,
                "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
    }

    /**
     * Always returns a new set and leaves the input untouched. Only the first element equal to obj
     * is dropped, compared null-safely, and the order of the rest is kept.
     */
    public static LinkedHashSet removeFirstOccurrence(Set set, Object obj) {
        set.getClass();
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapUtils.capacityFor(set.size()));
        boolean z = false;
        for (Object obj2 : set) {
            boolean z2 = true;
            if (!z && Objects2.equalsNullable(obj2, obj)) {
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
     * Returns a new set in the original iteration order. When the other side is a Set, its
     * contains is used per element. Any other collection goes through removeAll.
     */
    public static Set subtractElements(Set set, Iterable iterable) {
        set.getClass();
        Collection collection = iterable instanceof Collection ? (Collection) iterable : CollectionUtils.copyToList(iterable);
        if (collection.isEmpty()) {
            return CollectionUtils.copyToSet((Iterable) set);
        }
        if (!(collection instanceof Set)) {
            Set linkedHashSet = new LinkedHashSet((Collection) set);
            linkedHashSet.removeAll(collection);
            return linkedHashSet;
        }
        Iterable iterable2 = (Iterable) set;
        Set linkedHashSet2 = new LinkedHashSet();
        for (Object obj : iterable2) {
            if (!((Set) collection).contains(obj)) {
                linkedHashSet2.add(obj);
            }
        }
        return linkedHashSet2;
    }

    /**
     * A NaN factor or a factor of 1 or more returns the color unchanged. Otherwise the alpha is
     * multiplied. Example: alpha 0.8 with f = 0.5 gives alpha 0.4.
     */
    public static final long scaleColorAlpha(long j, float f) {
        return !(Float.isNaN(f) || f >= 1.0f) ? ColorDefaults.withAlpha(j, ColorDefaults.alphaOf(j) * f) : j;
    }

    /**
     * Codes not listed here return the supplied fallback mode, which may be null.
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

    public static LinkedHashSet unionElements(Set set, Iterable iterable) {
        set.getClass();
        iterable.getClass();
        Integer size = iterable instanceof Collection ? ((Collection) iterable).size() : null;
        // When the iterable's size is unknown, the capacity guesses twice the set's size. This
        // only affects presizing, not the result.
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapUtils.capacityFor(size != null ? set.size() + size.intValue() : set.size() * 2));
        linkedHashSet.addAll((Collection) set);
        CollectionsAddUtils.addAllFrom(linkedHashSet, iterable);
        return linkedHashSet;
    }

    /**
     * The input set is not modified. Adding an element that is already present leaves its original
     * position.
     */
    public static LinkedHashSet addElement(Set set, Object obj) {
        set.getClass();
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapUtils.capacityFor(set.size() + 1));
        linkedHashSet.addAll((Collection) set);
        linkedHashSet.add(obj);
        return linkedHashSet;
    }

    public static void visitAnnotation(ClassAnnotationVisitor visitor, Annotation annotation) {
        Class annotationClass = AppUtils2.toJavaClass(AppUtils2.annotationType(annotation));
        ClassIdentifier classId = ClassIds.of(annotationClass);
        AnnotationArgumentsVisitor argumentsVisitor = visitor.visitAnnotation(classId, new AnnotationSource(annotation));
        if (argumentsVisitor != null) {
            visitAnnotationArguments(argumentsVisitor, annotation, annotationClass);
        }
    }

    public static void visitAnnotationArguments(AnnotationArgumentsVisitor visitor, Annotation annotation, Class cls) {
        // Every exception raised while reading annotation members, apart from
        // IllegalAccessException, reaches the caller unwrapped through rethrow$.
        try {
            Method[] declaredMethods = cls.getDeclaredMethods();
            declaredMethods.getClass();
            for (Method method : declaredMethods) {
                Object value;
                try {
                    value = method.invoke(annotation, null);
                    value.getClass();
                } catch (IllegalAccessException e) {
                    continue;
                }
                SimpleName name = SimpleName.identifier(method.getName());
                Class valueClass = value.getClass();
                if (valueClass.equals(Class.class)) {
                    visitor.visitClassLiteral(name, toClassId((Class) value));
                } else if (SimpleArgumentTypes.TYPES.contains(valueClass)) {
                    visitor.visitValue(name, value);
                } else {
                    List classes = ClassIds.CLASSES;
                    if (Enum.class.isAssignableFrom(valueClass)) {
                        // enum constants with bodies are subclasses of the enum
                        if (!valueClass.isEnum()) {
                            valueClass = valueClass.getEnclosingClass();
                        }
                        valueClass.getClass();
                        visitor.visitEnum(name, ClassIds.of(valueClass), SimpleName.identifier(((Enum) value).name()));
                    } else if (Annotation.class.isAssignableFrom(valueClass)) {
                        // At runtime an annotation value is an instance that implements exactly
                        // one interface, the annotation type itself. singleElement relies on that
                        // being the only interface.
                        Class[] interfaces = valueClass.getInterfaces();
                        interfaces.getClass();
                        Class nestedClass = (Class) DateArrayUtils.singleElement(interfaces);
                        nestedClass.getClass();
                        AnnotationArgumentsVisitor nestedVisitor = visitor.visitAnnotation(ClassIds.of(nestedClass), name);
                        if (nestedVisitor != null) {
                            visitAnnotationArguments(nestedVisitor, (Annotation) value, nestedClass);
                        }
                    } else {
                        if (!valueClass.isArray()) {
                            throw new UnsupportedOperationException("Unsupported annotation argument value (" + valueClass + "): " + value);
                        }
                        ArrayArgumentsVisitor arrayVisitor = visitor.visitArray(name);
                        if (arrayVisitor != null) {
                            Class componentType = valueClass.getComponentType();
                            if (componentType.isEnum()) {
                                ClassIdentifier enumClassId = ClassIds.of(componentType);
                                for (Object element : (Object[]) value) {
                                    element.getClass();
                                    arrayVisitor.visitEnum(enumClassId, SimpleName.identifier(((Enum) element).name()));
                                }
                            } else if (componentType.equals(Class.class)) {
                                for (Object element : (Object[]) value) {
                                    element.getClass();
                                    arrayVisitor.visitClassLiteral(toClassId((Class) element));
                                }
                            } else if (Annotation.class.isAssignableFrom(componentType)) {
                                for (Object element : (Object[]) value) {
                                    AnnotationArgumentsVisitor elementVisitor = arrayVisitor.visitAnnotation(ClassIds.of(componentType));
                                    if (elementVisitor != null) {
                                        element.getClass();
                                        visitAnnotationArguments(elementVisitor, (Annotation) element, componentType);
                                    }
                                }
                            } else {
                                Object[] elements = (Object[]) value;
                                for (Object element : elements) {
                                    arrayVisitor.visitValue(element);
                                }
                            }
                            // visitEnd is sent for each array separately, and visitor.visitEnd is
                            // sent once after all members.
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
        try {
            ObjectPair result;
            try {
                BuiltInsVersion current = BuiltInsVersion.CURRENT;
                VersionNumber version = VersionReader.readFrom(inputStream);
                VersionNumber expected = BuiltInsVersion.CURRENT;
                int minor = version.minor;
                expected.getClass();
                int expectedMinor = expected.minor;
                int major = version.major;
                int expectedMajor = expected.major;
                PackageFragmentMessage message;
                // the message is only parsed when the stored version is compatible
                if (major == 0 ? expectedMajor == 0 && minor == expectedMinor : major == expectedMajor && minor <= expectedMinor) {
                    ExtensionTable extensions = ExtensionTables.create(ExtensionRegistrar.INSTANCE);
                    MessageParser parser = PackageFragmentMessage.PARSER;
                    parser.getClass();
                    CodedStream input = new CodedStream(inputStream);
                    MessageBase parsed = (MessageBase) parser.parsePartial(input, extensions);
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // Tag 0 means the message ended cleanly at end of input. The partially
                        // parsed message is attached to the exception so callers can still inspect
                        // it.
                        input.checkLastTag(0);
                    } catch (InvalidProtocolBufferException e) {
                        e.s = parsed;
                        throw e;
                    }
                    // A message missing required fields is reported as invalid protobuf, not as a
                    // separate exception type, and it carries the partial message too.
                    if (!parsed.isInitialized()) {
                        Throwable uninitialized = new UninitializedMessageException();
                        InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(uninitialized.getMessage());
                        invalid.s = parsed;
                        throw invalid;
                    }
                    message = (PackageFragmentMessage) parsed;
                } else {
                    message = null;
                }
                // The version read from the stream is always returned, even when the message was
                // skipped as incompatible.
                result = new ObjectPair(message, version);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Closeables.closeFinally(inputStream, e);
                }
            }
            inputStream.close();
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public static Set singletonSet(Object obj) {
        Set setSingleton = Collections.singleton(obj);
        setSingleton.getClass();
        return setSingleton;
    }

    public static final String getStringFromResources(int i, ComposeScope scope) {
        return ((Resources) scope.consume(ResourceLocals.RESOURCES)).getString(i);
    }

    public static final void throwIfFailure(Object obj) {
        // A ResultFailure's stored exception is rethrown as it is, unwrapped. Any other value,
        // null included, returns normally.
        try {
            if (obj instanceof ResultFailure) {
                throw ((ResultFailure) obj).exception;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Personal records are stored as enum constant names. A name that matches no constant makes
     * valueOf throw. Null dates stay null.
     */
    public static final CellSet toCellSet(CellSetRealm cellSetRealm, ConversionFlags flags) {
        cellSetRealm.getClass();
        String id = cellSetRealm.getId();
        boolean isCompleted = cellSetRealm.isCompleted();
        Iterable personalRecords = cellSetRealm.getPersonalRecords();
        ArrayList arrayList = new ArrayList(CollectionDefaults.sizeOrDefault(personalRecords, 10));
        for (String record : (Iterable<String>) personalRecords) {
            arrayList.add(SelectionContext.valueOf(record));
        }
        SetType tagType = cellSetRealm.getTagType();
        DateHolder startDate = cellSetRealm.getStartDate();
        Date start = startDate != null ? RealmInstantConverter.toDate(startDate) : null;
        DateHolder endDate = cellSetRealm.getEndDate();
        Date end = endDate != null ? RealmInstantConverter.toDate(endDate) : null;
        DateHolder pauseDate = cellSetRealm.getPauseDate();
        Date pause = pauseDate != null ? RealmInstantConverter.toDate(pauseDate) : null;
        return new CellSet(id, isCompleted, arrayList, tagType, start, end, pause, cellSetRealm.isHidden(), cellSetRealm.getWeight(), cellSetRealm.getPredictedWeight(), cellSetRealm.getReps(), cellSetRealm.getPredictedReps(), cellSetRealm.getRpe(), cellSetRealm.getPredictedRpe(), cellSetRealm.getDistance(), cellSetRealm.getPredictedDistance(), cellSetRealm.getDuration(), cellSetRealm.getPredictedDuration(), cellSetRealm.getRestTimer());
    }

    /**
     * Returns null when no exercise reference can be made, and the caller then drops the group. A
     * stub exercise becomes an id reference even when exercises are embedded.
     */
    public static final ExerciseGroup toSetGroup(SetGroupRealm setGroupRealm, String str, Date date, Double d, ConversionFlags flags) {
        setGroupRealm.getClass();
        ExerciseSet exerciseRef = null;
        if (flags.embedExercises) {
            ExerciseRealm exercise = setGroupRealm.getExercise();
            if (exercise != null) {
                ConversionFlags exerciseFlags = new ConversionFlags(31);
                exerciseRef = exercise.isStub() ? new ExerciseIdRef(exercise.getId()) : new EmbeddedExercise<>(AppUtils2.toExercise(exercise, exerciseFlags));
            }
        } else {
            ExerciseRealm exercise2 = setGroupRealm.getExercise();
            String exerciseId = exercise2 != null ? exercise2.getId() : null;
            if (exerciseId != null) {
                exerciseRef = new ExerciseIdRef(exerciseId);
            }
        }
        if (exerciseRef == null) {
            return null;
        }
        String id = setGroupRealm.getId();
        Iterable cellSets = setGroupRealm.getCellSets();
        ArrayList arrayList = new ArrayList(CollectionDefaults.sizeOrDefault(cellSets, 10));
        for (CellSetRealm cellSetRealm : (Iterable<CellSetRealm>) cellSets) {
            arrayList.add(toCellSet(cellSetRealm, flags));
        }
        Integer superSetIndex = setGroupRealm.getSuperSetIndex();
        boolean isHidden = setGroupRealm.isHidden();
        List notes = CollectionUtils.copyToList(setGroupRealm.getNotes());
        ExerciseGroup exerciseGroup = new ExerciseGroup(id, exerciseRef, arrayList, superSetIndex, isHidden, notes);
        // These workout fields are set after construction, so a group built here carries the id,
        // end date and score passed in.
        exerciseGroup.workoutId = str;
        exerciseGroup.workoutDate = date;
        exerciseGroup.workoutScore = d;
        CellSetRealm highlightRealm = (CellSetRealm) CollectionUtils.firstOrNull(setGroupRealm.getHighlightSets());
        CellSet cellSet = highlightRealm != null ? toCellSet(highlightRealm, flags) : null;
        // The first stored highlight set wins. Without one, the group's first set is used, and
        // that is null when the group has no sets.
        if (cellSet == null) {
            cellSet = (CellSet) CollectionUtils.firstOrNull(exerciseGroup.getSets());
        }
        exerciseGroup.highlightSet = cellSet;
        return exerciseGroup;
    }

    public static final Workout toWorkout(WorkoutRealm workoutRealm, ConversionFlags flags) {
        workoutRealm.getClass();
        Date endDate = workoutRealm.getEndDate();
        Double cachedScore = workoutRealm.getCachedScore();
        String id = workoutRealm.getId();
        Map name = workoutRealm.getName();
        SetGroupType logType = workoutRealm.getLogType();
        WorkoutAccess access = workoutRealm.getAccess();
        DateHolder startDateHolder = workoutRealm.getStartDate();
        Date startDate = startDateHolder != null ? RealmInstantConverter.toDate(startDateHolder) : null;
        String timezoneId = workoutRealm.getTimezoneId();
        boolean isGlobal = workoutRealm.isGlobal();
        boolean isHidden = workoutRealm.isHidden();
        boolean isCompleted = workoutRealm.isCompleted();
        boolean isArchived = workoutRealm.isArchived();
        boolean inProgress = workoutRealm.isInProgress();
        String imageURL = workoutRealm.getImageURL();
        Integer reminderMinutesBefore = workoutRealm.getReminderMinutesBefore();
        DateHolder createdHolder = workoutRealm.getCreated();
        Date created = createdHolder != null ? RealmInstantConverter.toDate(createdHolder) : null;
        List setGroups;
        // When set groups are excluded the shared empty list is used, so callers must not add to
        // it.
        if (flags.includeSetGroups) {
            Iterable setGroupRealms = workoutRealm.getSetGroups();
            ArrayList groups = new ArrayList();
            setGroups = groups;
            for (SetGroupRealm setGroupRealm : (Iterable<SetGroupRealm>) setGroupRealms) {
                // Every group receives the workout's end date, not its start date, as its workout
                // date, along with its cached score.
                ExerciseGroup setGroup = toSetGroup(setGroupRealm, workoutRealm.getId(), endDate, cachedScore, flags);
                if (setGroup != null) {
                    groups.add(setGroup);
                }
            }
        } else {
            setGroups = CollectionsHolder.EMPTY_LIST;
        }
        List notes = CollectionUtils.copyToList(workoutRealm.getNotes());
        WorkoutRealm parentWorkout = workoutRealm.getParentWorkout();
        String parentId = parentWorkout != null ? parentWorkout.getId() : null;
        String folderName;
        // The folder is read only from a managed object. An unmanaged copy always gets a null
        // folder name.
        if (RealmObjects.isManaged(workoutRealm)) {
            FolderRealm folder = (FolderRealm) CollectionUtils.firstOrNull(workoutRealm.folders.getValue(workoutRealm, WorkoutRealm.PROPERTIES[0]));
            folderName = folder != null ? folder.getName() : null;
        } else {
            folderName = null;
        }
        Workout workout = new Workout(id, name, logType, access, startDate, endDate, timezoneId, isGlobal, isHidden, isCompleted, isArchived, inProgress, imageURL, reminderMinutesBefore, created, setGroups, notes, parentId, folderName);
        // cachedScore is set outside the constructor and would be lost if this line were removed.
        workout.cachedScore = cachedScore;
        return workout;
    }

    public static CellSet toCellSetDefault(CellSetRealm cellSetRealm) {
        return toCellSet(cellSetRealm, new ConversionFlags(31));
    }

    /**
     * A group without a workout gets null id, date and score, and all flags are set through the
     * value 31.
     */
    public static ExerciseGroup toSetGroupDefault(SetGroupRealm setGroupRealm) {
        WorkoutRealm workout = setGroupRealm.getWorkout();
        String workoutId = workout != null ? workout.getId() : null;
        WorkoutRealm workout2 = setGroupRealm.getWorkout();
        Date workoutDate = workout2 != null ? workout2.getEndDate() : null;
        WorkoutRealm workout3 = setGroupRealm.getWorkout();
        return toSetGroup(setGroupRealm, workoutId, workoutDate, workout3 != null ? workout3.getCachedScore() : null, new ConversionFlags(31));
    }

    /**
     * A negative index is reported before size is looked at. A negative size throws
     * IllegalArgumentException, so the null return is never reached.
     */
    public static String badIndexMessage(int i, int i2, String str) {
        if (i < 0) {
            return LenientFormat.format("%s (%s) must not be negative", str, i);
        }
        if (i2 >= 0) {
            return LenientFormat.format("%s (%s) must not be greater than size (%s)", str, i, i2);
        }
        MultiTypeDispatcher.throwIllegalArgument(StringConcatKt.concat(i2, "negative size: "));
        return null;
    }

    public static Workout toWorkoutDefault(WorkoutRealm workoutRealm) {
        return toWorkout(workoutRealm, new ConversionFlags(31));
    }

    public static final SinkBuffer wrapAsCoroutineAdapter(RawOutput output) {
        output.getClass();
        return new SinkBuffer(output);
    }

    /**
     * Builds a new, unmanaged object tree: one new set group per group and one new cell set per
     * set, in list order.
     */
    public static final WorkoutRealm toWorkoutRealm(Workout workout) {
        workout.getClass();
        WorkoutRealm workoutRealm = new WorkoutRealm();
        workoutRealm.setId(workout.id);
        workoutRealm.setName(workout.name);
        workoutRealm.setLogType(workout.logType);
        workoutRealm.setAccess(workout.access);
        workoutRealm.setStartDate(workout.startDate);
        workoutRealm.setEndDate(workout.endDate);
        workoutRealm.setTimezoneId(workout.timezoneId);
        workoutRealm.setGlobal(workout.isGlobal);
        workoutRealm.setHidden(workout.isHidden);
        workoutRealm.setCompleted(workout.isCompleted);
        workoutRealm.setArchived(workout.isArchived);
        workoutRealm.setInProgress(workout.inProgress);
        workoutRealm.setCachedScore(workout.cachedScore);
        String str = workout.imageURL;
        workoutRealm.setImageURL(str);
        workoutRealm.setReminderMinutesBefore(workout.reminderMinutesBefore);
        Date date = workout.created;
        workoutRealm.setCreated(date != null ? RealmInstantConverter.toInstant(date) : null);
        for (ExerciseGroup exerciseGroup : (List<ExerciseGroup>) workout.setGroups) {
            List setGroupRealms = workoutRealm.getSetGroups();
            SetGroupRealm setGroupRealm = new SetGroupRealm();
            setGroupRealm.setId(exerciseGroup.id);
            setGroupRealm.setSuperSetIndex(exerciseGroup.superSetIndex);
            setGroupRealm.setHidden(exerciseGroup.isHidden);
            ExerciseSet exerciseSet = exerciseGroup.exercise;
            exerciseSet.getClass();
            ExerciseRealm exerciseRealm;
            // An id-only reference becomes a stub placeholder holding just the id.
            if (exerciseSet instanceof EmbeddedExercise) {
                exerciseRealm = AppUtils2.toExerciseRealm((Exercise) ((EmbeddedExercise) exerciseSet).exercise);
            } else {
                if (!(exerciseSet instanceof ExerciseIdRef)) {
                    // Any other reference subtype ends the conversion with a null result.
                    DispatchFunction2.noMatch();
                    return null;
                }
                exerciseRealm = new ExerciseRealm(((ExerciseIdRef) exerciseSet).id);
                exerciseRealm.setStub(true);
                exerciseRealm.setPlaceholder(true);
            }
            setGroupRealm.setExercise(exerciseRealm);
            for (CellSet cellSet : (List<CellSet>) exerciseGroup.cellSets) {
                List cellSetRealms = setGroupRealm.getCellSets();
                CellSetRealm cellSetRealm = new CellSetRealm();
                cellSetRealm.setId(cellSet.id);
                cellSetRealm.setCompleted(cellSet.isCompleted);
                cellSetRealm.setTagType(cellSet.cellSetTag);
                Date date2 = cellSet.startDate;
                cellSetRealm.setStartDate(date2 != null ? RealmInstantConverter.toInstant(date2) : null);
                cellSetRealm.setEndDate(cellSet.endDate);
                Date date3 = cellSet.pauseDate;
                cellSetRealm.setPauseDate(date3 != null ? RealmInstantConverter.toInstant(date3) : null);
                cellSetRealm.setHidden(cellSet.isHidden);
                for (SelectionContext record : (List<SelectionContext>) cellSet.personalRecords) {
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
            for (String note : (List<String>) exerciseGroup.notes) {
                setGroupRealm.getNotes().add(note);
            }
            setGroupRealms.add(setGroupRealm);
        }
        for (String note : (List<String>) workout.notes) {
            workoutRealm.getNotes().add(note);
        }
        return workoutRealm;
    }

    public static final SourceBuffer wrapInStreamAdapter(RawInput input) {
        input.getClass();
        return new SourceBuffer(input);
    }

    /**
     * Reverses zig-zag encoding, where even values hold non-negatives and odd values hold
     * negatives. The unsigned shift keeps the sign bit out of the magnitude. Example: 4 becomes 2
     * ^ 0 = 2, and 3 becomes 1 ^ -1 = -2.
     */
    public static long zigZagDecode(long j) {
        return (j >>> 1) ^ (-(1 & j));
    }

    /**
     * Returns the shared EMPTY instance when nothing was added. Callers must not rely on getting
     * back the instance they passed in.
     */
    public static BuiltSet nonEmptyOrDefault(BuiltSet builtSet) {
        builtSet.backing.checkMutable();
        return builtSet.backing.size <= 0 ? BuiltSet.EMPTY : builtSet;
    }

    /**
     * Valid range is 0 <= i < i2. A negative index is reported first. A non-negative index with a
     * negative size throws IllegalArgumentException instead of IndexOutOfBoundsException.
     */
    public static void checkElementIndex(int i, int i2) {
        String message;
        if (i < 0 || i >= i2) {
            if (i < 0) {
                message = SettingsFieldUpdater.format("%s (%s) must not be negative", "index", Integer.valueOf(i));
            } else if (i2 < 0) {
                throw new IllegalArgumentException(new StringBuilder(String.valueOf(i2).length() + 15).append("negative size: ").append(i2).toString());
            } else {
                message = SettingsFieldUpdater.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static final TypedHolder2 collectOuterTypeArguments(TypeNode typeNode, ParameterizedClassifier classifier, int i) {
        ParameterizedClassifier outerClassifier;
        // A null or error classifier ends the chain, so the outermost holder gets a null outer
        // link.
        if (classifier == null || ErrorTypes.isError(classifier)) {
            return null;
        }
        // size is the index just past this classifier's own arguments. Arguments are stored
        // innermost class first, and i marks where this classifier's arguments begin.
        int size = classifier.getDeclaredTypeParameters().size() + i;
        if (!classifier.isInner()) {
            if (size != typeNode.getArguments().size()) {
                TypeChecks.reportInconsistentArguments(classifier);
            }
            // A classifier that is not inner takes all remaining arguments. A count mismatch is
            // reported but does not stop the result from being built.
            return new TypedHolder2(classifier, typeNode.getArguments().subList(i, typeNode.getArguments().size()), null);
        }
        List arguments = typeNode.getArguments().subList(i, size);
        DeclarationNode container = classifier.getContainingDeclaration();
        if (container instanceof ParameterizedClassifier) {
            outerClassifier = (ParameterizedClassifier) container;
        } else {
            outerClassifier = null;
        }
        // Example: an inner class with 1 parameter inside an outer class with 2, given arguments
        // [A, B, C], takes [A] here. The outer call then starts at index 1 and takes [B, C].
        return new TypedHolder2(classifier, arguments, collectOuterTypeArguments(typeNode, outerClassifier, size));
    }

    /**
     * Valid when 0 <= i <= i2 <= i3. The message names the start index first, then the end index,
     * then their order. Example: (2, 1, 5) reports that the end index is less than the start
     * index.
     */
    public static void checkFromToIndex(int i, int i2, int i3) {
        if (i < 0 || i2 < i || i2 > i3) {
            throw new IndexOutOfBoundsException(i < 0 || i > i3 ? badRangeMessage(i, i3, "start index") : (i2 < 0 || i2 > i3) ? badRangeMessage(i2, i3, "end index") : SettingsFieldUpdater.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i)));
        }
    }

    public static void checkPositionValid(int i, int i2, String str, boolean z) {
        if (z) {
            return;
        }
        MultiTypeDispatcher.throwIllegalArgument(LenientFormat.format(str, Integer.valueOf(i), Integer.valueOf(i2)));
    }

    public static String badRangeMessage(int i, int i2, String str) {
        if (i < 0) {
            return SettingsFieldUpdater.format("%s (%s) must not be negative", str, i);
        }
        if (i2 < 0) {
            throw new IllegalArgumentException(new StringBuilder(String.valueOf(i2).length() + 15).append("negative size: ").append(i2).toString());
        }
        return SettingsFieldUpdater.format("%s (%s) must not be greater than size (%s)", str, i, i2);
    }

    public static void checkArgumentIntValue(int i, String str, boolean z) {
        if (z) {
            return;
        }
        MultiTypeDispatcher.throwIllegalArgument(LenientFormat.format(str, Integer.valueOf(i)));
    }

    public static void checkArgumentObject(Object obj, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }

    public static void requireTrue(boolean z) {
        if (!z) {
            ArgumentErrors.throwIllegalArgument();
        }
    }

    public static void checkArgumentLong(boolean z, String str, long j) {
        if (z) {
            return;
        }
        MultiTypeDispatcher.throwIllegalArgument(LenientFormat.format(str, Long.valueOf(j)));
    }

    public static void checkArgumentObjectMessage(boolean z, String str, Object obj) {
        if (z) {
            return;
        }
        MultiTypeDispatcher.throwIllegalArgument(LenientFormat.format(str, obj));
    }

    /**
     * Same rule as checkElementIndex, with the message built by LenientFormat.
     */
    public static void checkIndexInSize(int i, int i2) {
        String message;
        if (i < 0 || i >= i2) {
            if (i >= 0) {
                if (i2 < 0) {
                    MultiTypeDispatcher.throwIllegalArgument(StringConcatKt.concat(i2, "negative size: "));
                    return;
                } else {
                    message = LenientFormat.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
                    throw new IndexOutOfBoundsException(message);
                }
            }
            message = LenientFormat.format("%s (%s) must not be negative", "index", Integer.valueOf(i));
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static void requireNonNullObject(Object obj) {
        obj.getClass();
    }

    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            io.sentry.m.l(str);
        }
    }

    /**
     * Unlike the element check, an index equal to size is allowed. Example: index 3 passes for
     * size 3.
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            IndexErrors.throwOutOfBounds(badIndexMessage(i, i2, "index"));
        }
    }

    /**
     * Same order of checks as checkFromToIndex, with messages built through badIndexMessage.
     */
    public static void checkPositionIndexes(int i, int i2, int i3) {
        if (i < 0 || i2 < i || i2 > i3) {
            throw new IndexOutOfBoundsException(i < 0 || i > i3 ? badIndexMessage(i, i3, "start index") : (i2 < 0 || i2 > i3) ? badIndexMessage(i2, i3, "end index") : LenientFormat.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i)));
        }
    }

    public static void checkStateInt(int i, String str, boolean z) {
        if (z) {
            return;
        }
        MultiTypeDispatcher.throwIllegalState(LenientFormat.format(str, Integer.valueOf(i)));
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

    public static void checkStateLongs(boolean z, String str, long j, long j2) {
        if (z) {
            return;
        }
        MultiTypeDispatcher.throwIllegalState(LenientFormat.format(str, Long.valueOf(j), Long.valueOf(j2)));
    }

    public static void checkStateObjectMessage(boolean z, String str, Object obj) {
        if (z) {
            return;
        }
        MultiTypeDispatcher.throwIllegalState(LenientFormat.format(str, obj));
    }

    /**
     * Counts array dimensions down to the element type. Example: int[][] has an element type of
     * int and a dimension count of 2.
     */
    public static ClassLiteral toClassId(Class cls) {
        int i = 0;
        Class cls2 = cls;
        while (cls2.isArray()) {
            i++;
            cls2 = cls2.getComponentType();
            cls2.getClass();
        }
        if (!cls2.isPrimitive()) {
            ClassIdentifier classId = ClassIds.of(cls2);
            String mapName = JavaToKotlinNames.MAP_NAME;
            // Java class names that have a Kotlin counterpart are replaced by that counterpart.
            // Names without one keep their Java id.
            ClassIdentifier mappedClassId = JavaToKotlinNames.mapJavaToKotlin(classId.asQualifiedName());
            if (mappedClassId != null) {
                classId = mappedClassId;
            }
            return new ClassLiteral(classId, i);
        }
        // The void type is reported as the Unit class.
        if (cls2.equals(Void.TYPE)) {
            QualifiedName unitName = BuiltInNames.UNIT_NAME.toSafe();
            QualifiedName parent = unitName.parent();
            SimpleName shortName = unitName.unsafeName.shortName();
            return new ClassLiteral(new ClassIdentifier(parent, shortName), i);
        }
        PrimitiveKind kind = JvmPrimitive.byName(cls2.getName()).getKind();
        kind.getClass();
        // an array of primitives is named by its primitive array type
        if (i > 0) {
            QualifiedName arrayName = (QualifiedName) kind.arrayTypeName.getValue();
            arrayName.getClass();
            QualifiedName arrayParent = arrayName.parent();
            SimpleName arrayShortName = arrayName.unsafeName.shortName();
            // One dimension is absorbed into the primitive array type name. Example: int[][]
            // becomes the int array type with 1 remaining dimension, and int[] becomes that type
            // with 0.
            return new ClassLiteral(new ClassIdentifier(arrayParent, arrayShortName), i - 1);
        }
        QualifiedName typeName = (QualifiedName) kind.typeName.getValue();
        typeName.getClass();
        QualifiedName typeParent = typeName.parent();
        SimpleName typeShortName = typeName.unsafeName.shortName();
        return new ClassLiteral(new ClassIdentifier(typeParent, typeShortName), i);
    }

    public static final List getAllTypeParameters(ParameterizedClassifier classifier) {
        List declaredParameters = classifier.getDeclaredTypeParameters();
        declaredParameters.getClass();
        // Only inner classes and classes declared inside a callable capture type parameters from
        // their containers. All others return their declared list unchanged.
        if (!classifier.isInner() && !(classifier.getContainingDeclaration() instanceof CallableNode)) {
            return declaredParameters;
        }
        int flags = DescriptorConstants.DEFAULT_FLAGS;
        ParentFunctions parents = ParentFunctions.CONTAINING_DECLARATION;
        SkippingSequence containers = SequenceOps.drop(SequenceOps.generate(parents, classifier), 1);
        TypeParameterSteps limitStep = TypeParameterSteps.LIMIT_STEP;
        LimitedSequence limited = new LimitedSequence(containers, limitStep);
        TypeParameterSteps filterStep = TypeParameterSteps.FILTER_STEP;
        FilteringSequence filtered = new FilteringSequence(limited, true, filterStep);
        TypeParameterSteps expandStep = TypeParameterSteps.EXPAND_STEP;
        List outerParameters = SequenceOps.toList(new FlatteningSequence(filtered, expandStep, SequenceIterators.ITERATOR));
        // the nearest enclosing class supplies its type constructor's parameters
        Iterator iterator = SequenceOps.drop(SequenceOps.generate(parents, classifier), 1).iterator();
        List classParameters;
        Object container;
        do {
            boolean hasNext = iterator.hasNext();
            classParameters = null;
            if (!hasNext) {
                container = null;
                break;
            }
            container = iterator.next();
        } while (!(container instanceof ClassNode));
        ClassifierNode enclosingClass = (ClassNode) container;
        if (enclosingClass != null) {
            TypeConstructorNode typeConstructor = enclosingClass.getTypeConstructor();
            if (typeConstructor != null) {
                classParameters = typeConstructor.getParameters();
            }
        }
        if (classParameters == null) {
            classParameters = CollectionsHolder.EMPTY_LIST;
        }
        if (outerParameters.isEmpty() && classParameters.isEmpty()) {
            List ownParameters = classifier.getDeclaredTypeParameters();
            ownParameters.getClass();
            return ownParameters;
        }
        // The result lists the declared parameters first, then parameters captured from enclosing
        // callables, then those of the nearest enclosing class. Each captured entry is given the
        // declared count.
        ArrayList combined = CollectionUtils.concat(outerParameters, classParameters);
        ArrayList captured = new ArrayList(CollectionDefaults.sizeOrDefault(combined, 10));
        for (TypeVariableRef typeVariableRef : (ArrayList<TypeVariableRef>) combined) {
            typeVariableRef.getClass();
            int size = declaredParameters.size();
            captured.add(new CapturedTypeParameter(typeVariableRef, classifier, size));
        }
        return CollectionUtils.concat(declaredParameters, captured);
    }

    public static final ResultFailure wrapFailure(Throwable th) {
        th.getClass();
        return new ResultFailure(th);
    }

    /**
     * The padding is captured before the listener is installed, so the callback receives the
     * view's own padding from the moment of this call.
     */
    public static void applyWindowInsetsPadding(View view, InsetsHandler handler) {
        int paddingStart = view.getPaddingStart();
        int paddingTop = view.getPaddingTop();
        int paddingEnd = view.getPaddingEnd();
        int paddingBottom = view.getPaddingBottom();
        PaddingSnapshot padding = new PaddingSnapshot();
        padding.start = paddingStart;
        padding.top = paddingTop;
        padding.end = paddingEnd;
        padding.bottom = paddingBottom;
        InsetsCallback callback = new InsetsCallback(handler, padding, (byte) 17);
        WeakHashMap registry = ViewCompatState.REGISTRY;
        ViewCompat.setOnApplyWindowInsetsListener(view, callback);
        // Insets are requested right away only when attached, because a detached view does not
        // receive a dispatched insets pass.
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        } else {
            // insets are requested once the view gets attached
            view.addOnAttachStateChangeListener(new InsetsRequestOnAttach());
        }
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP. Example: 8 at density 2.5 gives 20.0f.
     */
    public static float dpToPx(Context context, int i) {
        return TypedValue.applyDimension(1, i, context.getResources().getDisplayMetrics());
    }

    /**
     * Throws any Throwable without wrapping it, checked ones included. Callers write "throw
     * rethrow$(...)" only to satisfy flow analysis, because this method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
