/*
 * Gathers static helpers for several separate jobs: running list-scoped database queries through
 * the native query parser, keeping a scatter map whose values are single objects or
 * MutableObjectList buckets, writing JVM method signatures from Kotlin descriptors, emitting a
 * Compose layout node, keeping an int max-heap in a MutableIntList, formatting workout goal text,
 * mapping points and rects through 4x4 float matrices, and reading Android resources and
 * preferences. Most methods stand alone. addValueToMap, removeMapping and removeValueEverywhere
 * share one rule: a key never keeps an empty bucket. offerIntHeap and pollIntHeap share the heap
 * layout, with the largest value at index 0. formatGoalText hands weight-based goals to
 * formatGoalValue, and getFullMemberName builds on describeMethodSignature.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Shader;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.collection.MutableIntList;
import androidx.collection.MutableObjectList;
import androidx.collection.MutableScatterMap;
import androidx.compose.runtime.changelist.Operations;
import androidx.compose.ui.geometry.MutableRect;
import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.core.content.res.ComplexColorCompat;
import androidx.core.content.res.TypedArrayUtils;
import androidx.media3.common.Effect;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.effect.GlEffect;
import androidx.media3.effect.ScaleAndRotateTransformation;
import androidx.navigation.Navigator;

import com.google.common.base.Ascii;
import com.google.common.base.Supplier;
import com.google.common.collect.Ordering;
import com.google.common.collect.SortedMultiset;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.realm_query_arg_t;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;
import io.github.xilinjia.krdb.ext.RealmListExtKt;
import io.github.xilinjia.krdb.types.RealmList;

import io.sydarix.strong.R;
import java.io.IOException;
import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.SortedSet;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.ReflectProperties;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Named;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.xmlpull.v1.XmlPullParser;

public abstract class CommonUtils {
   /**
    * Parses query against a managed list and returns it bound to the list's owning object. Only a
    * ManagedPersistedList is accepted, and its operator must be a ListSchema, because the cast is
    * unchecked. The arguments are packed into native query arguments, the query is parsed in
    * native code, and the parsed handle is wrapped together with the schema's class key, schema,
    * realm and query args into a SubQuery. The null results after the Failures calls are returned
    * only if those calls return.
    */
   static  final public BoundQuery parseListQuery(io.github.xilinjia.krdb.types.RealmList list, String query, Object... arguments) {
        BoundQuery boundQuery;
        list.getClass();
        if (list instanceof ManagedPersistedList) {
            ManagedPersistedList obj = (ManagedPersistedList) list;
            Object owner = obj.getOperator();
            owner.getClass();
            ListSchema schema = (ListSchema) owner;
            // The buffer holds the packed native arguments for the parse. It is released on both
            // the success path and the failure path, so it must not be used after the try block.
            ArgsBuffer collector = new ArgsBuffer((byte)28);
            ArgsBundle argsBundle = QueryArgs.pack(collector, arguments);
            LongPointerWrapper query2;
            try {
                long ptr = obj.nativePointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
                long count = argsBundle.count;
                realm_query_arg_t args = argsBundle.args;
                // The parse runs in native code. An IndexOutOfBoundsException from it is treated
                // as a bad query or argument list and is rethrown as IllegalArgumentException with
                // the same message and cause.
                long l0 = realmcJNI.realm_query_parse_for_list(ptr, query, count, args.a, args);
                query2 = new LongPointerWrapper(l0, false, 2, null);
            } catch (IndexOutOfBoundsException e) {
                String message = e.getMessage();
                Throwable cause = e.getCause();
                // Releasing here, before the rethrow, means the failure path frees the argument
                // buffer just as the normal path does after the try.
                collector.release();
                throw new IllegalArgumentException(message, cause);
            }
            collector.release();
            ObjectRef queryBase = obj.ref;
            // A subquery needs the list's owner reference. A list whose ref is null is rejected
            // with the non-object-list message instead of getting a BoundQuery.
            if (queryBase != null) {
                DelegateHandle realm1 = schema.realm;
                long classKey = schema.classKey;
                Object clazz = schema.schema;
                Object queryArgs = schema.queryArgs;
                SubQuery query3 = new SubQuery(classKey, clazz, realm1, queryArgs, query2);
                boundQuery = new BoundQuery(queryBase, query3);
            } else {
                Failures.throwIllegalState("Cannot perform subqueries on non-object lists");
                boundQuery = null;
            }
        } else {
            Failures.throwIllegalArgument("Unmanaged list cannot be queried");
            boundQuery = null;
        }
        return boundQuery;

    }
    /**
     * Wraps the varargs in a new RealmList. An empty call goes to the no-argument realmListOf, and
     * any other call passes the array on as its elements.
     */
    public static final RealmList collectArgs(Object... vararg) {
        RealmList kotlinList;

        if (vararg.length == 0) {
            kotlinList = RealmListExtKt.realmListOf();
        } else {
            kotlinList = RealmListExtKt.realmListOf(vararg);
        }
        return kotlinList;
    }
    /**
     * Removes one occurrence of value under key from a map whose values are either a single object
     * or a MutableObjectList bucket. It returns true only when something was removed. A bucket
     * that becomes empty takes its key out of the map. Example: with k mapped to [a, b], removing
     * a leaves [b] and returns true; removing b then deletes k. A single value is matched with
     * equals, unlike removeValueEverywhere, which matches single values by reference.
     */
    static final public boolean removeMapping(MutableScatterMap scatterMap, Object key, Object value) {
        boolean z;
        Object gs = scatterMap.get(key);
        if (gs == null) {
            z = false;
        }else if (gs instanceof MutableObjectList) {
            MutableObjectList bucket = (MutableObjectList) gs;
            boolean removed = bucket.remove(value);
            if (removed && bucket.isEmpty()) {
                scatterMap.remove(key);
            }
            z = removed;
        }else if (gs.equals(value)) {
            scatterMap.remove(key);
            z = true;
        }else {
            z = false;
        }
        return z;
    }
    // Walks the control words group by group and visits every occupied slot.
    static public final void removeValueEverywhere(MutableScatterMap scatterMap, Object value) {
        // Each metadata long packs eight control bytes, one per slot. The scan stops at length
        // minus 2, so the final word is never read. An array shorter than two words means there is
        // nothing to scan.
        long[] control = scatterMap.metadata;
        int lastGroup = control.length - 2;
        if (lastGroup < 0) {
            return;
        }
        int group = 0;
        while (true) {
            long word = control[group];
            // Every control byte is tested at once. The group is skipped only when all eight bytes
            // are empty or deleted, which avoids a per-slot walk over groups that hold nothing.
            if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                // count is 8 for every group before the last and 7 for the last. For group less
                // than lastGroup the difference is negative, its complement is non-negative, and
                // the shift gives 0. For group equal to lastGroup, ~0 is -1 and the unsigned shift
                // by 31 gives 1.
                int count = 8 - (~(group - lastGroup) >>> 31);
                for (int slot = 0; slot < count; slot++) {
                    // A control byte with its high bit clear marks an occupied slot. Empty and
                    // deleted slots have it set and are passed over.
                    if ((0xFFL & word) < 0x80L) {
                        // The slot index is group times 8 plus the byte position. Example: group
                        // 2, slot 3 gives index 19 into values.
                        int index = (group << 3) + slot;
                        Object current = scatterMap.values[index];
                        boolean remove;
                        if (current instanceof MutableObjectList) {
                            MutableObjectList bucket = (MutableObjectList) current;
                            bucket.remove(value);
                            remove = bucket.isEmpty();
                        } else {
                            // A single stored value is removed only when it is the same reference
                            // as value. Equal but distinct objects stay.
                            remove = current == value;
                        }
                        if (remove) {
                            // An entry is removed when its bucket has emptied or its single value
                            // matched. This keeps the rule that no key maps to an empty bucket.
                            scatterMap.removeValueAt(index);
                        }
                    }
                    // Shifting by one byte brings the next slot's control byte into the low bits
                    // for the test above.
                    word >>= 8;
                }
                // Only the last group runs with a count of 7, so finishing it ends the scan.
                if (count != 8) {
                    return;
                }
            }
            if (group == lastGroup) {
                return;
            }
            group++;
        }
    }

    /**
     * Adds value under key and keeps one value per key as a bare object until a second distinct
     * value arrives. Example: k→a, add b gives k→[a, b], and add c gives k→[a, b, c]. Adding a
     * again while k holds the single a leaves it unchanged. A bucket takes repeats as well,
     * because add is not checked against what it already holds.
     */
    static public final void addValueToMap(MutableScatterMap scatterMap, Object key, Object value) {
        int index = scatterMap.findInsertIndex(key);
        boolean isNew = index < 0;
        // findInsertIndex is negative for a key not yet present, and ~index is then the free slot.
        // A new key has no existing value, so value is stored as it is.
        Object existing = isNew ? null : scatterMap.values[index];
        if (existing != null) {
            if (existing instanceof MutableObjectList) {
                ((MutableObjectList)existing).add(value);
                value = existing;
            }else if (!(existing == value)) {
                MutableObjectList bucket = new MutableObjectList();
                bucket.add(existing);
                bucket.add(value);
                value = bucket;
            }
        }
        if (isNew) {
            // For a new key both the key and the value are written into the free slot that ~index
            // decodes. A present key only has its value replaced.
            scatterMap.keys[~index] = key;
            scatterMap.values[~index] = value;
        }else {
            scatterMap.values[index] = value;
        }
    }

    public static MutableScatterMap createMultiValueMap() {
        return new MutableScatterMap();
    }

    /**
     * Builds a JVM-style descriptor from a Kotlin function descriptor. Flag bit 1 appends the
     * return type, and flag bit 2 prefixes the name, with constructors named <init>. With flags 0
     * only the parenthesized parameter list is written, and with flags 3 the form is
     * name(params)return. Each parameter and return type is written by
     * MethodSignatureMappingKt.mapToJvmType. The getClass calls act as null checks and throw if a
     * descriptor part is null.
     */
    public static String describeMethodSignature(FunctionDescriptor methodDescriptor, int flags) {
        boolean withReturn = (flags & 1) != 0;
        boolean withName = (flags & 2) != 0;
        methodDescriptor.getClass();
        StringBuilder sb = new StringBuilder();

        if (withName) {
            String string;
            // Constructor descriptors are written as <init> with a V return type.
            if (methodDescriptor instanceof ConstructorDescriptor) {
                string = "<init>";
            } else {
                string = ((Named) methodDescriptor).getName().asString();
                string.getClass();
            }
            sb.append(string);
        }
        sb.append("(");
        // An extension receiver is written first, before the value parameters, because on the JVM
        // the receiver is passed as the leading argument.
        ReceiverParameterDescriptor receiverParameter = methodDescriptor.getExtensionReceiverParameter();
        if (receiverParameter != null) {
            KotlinType receiverType = receiverParameter.getType();
            receiverType.getClass();
            sb.append(MethodSignatureMappingKt.mapToJvmType(receiverType));
        }
        for (ValueParameterDescriptor valueParameter : methodDescriptor.getValueParameters()) {
            KotlinType type = valueParameter.getType();
            type.getClass();
            sb.append(MethodSignatureMappingKt.mapToJvmType(type));
        }
        sb.append(")");
        if (withReturn) {
            KotlinType descriptor;
            if (methodDescriptor instanceof ConstructorDescriptor) {
                // Constructors always take V as their return, whatever getReturnType reports.
                sb.append("V");
            } else {
                KotlinType returnType = methodDescriptor.getReturnType();
                returnType.getClass();
                // A Unit return normally becomes V. It is mapped as an ordinary type only when it
                // is nullable or the method is a property getter, since those must return an
                // object.
                if (KotlinBuiltIns.isUnit(returnType)) {
                    KotlinType type = methodDescriptor.getReturnType();
                    type.getClass();
                    if (TypeUtils.isNullableType(type) || (methodDescriptor instanceof PropertyGetterDescriptor)) {
                        descriptor = methodDescriptor.getReturnType();
                        descriptor.getClass();
                        sb.append(MethodSignatureMappingKt.mapToJvmType(descriptor));
                    } else {
                        sb.append("V");
                    }
                } else {
                    descriptor = methodDescriptor.getReturnType();
                    descriptor.getClass();
                    sb.append(MethodSignatureMappingKt.mapToJvmType(descriptor));
                }
            }
        }
        return sb.toString();
    }
    /**
     * Returns the owner's internal class name, a dot, and the signature with both name and return
     * type (flags 3). Example shape: owner/Name.method(params)return.
     */
    static final public String getFullMemberName(FunctionDescriptor descriptor) {
        String ownerName;
        // Returns null when the descriptor is excluded, its container is not a class, the class
        // name is special, or the original is not a SimpleFunctionDescriptor.
        if (DescriptorUtils.isLocal(descriptor)) {
            return null;
        }
        // Only members declared directly in a class qualify. A function whose container is a
        // package, file or other function falls through to null.
        DeclarationDescriptor container = descriptor.getContainingDeclaration();
        ClassDescriptor classDeclaration = container instanceof ClassDescriptor ?
                (ClassDescriptor) container :
                null;
        if (classDeclaration != null && (!classDeclaration.getName().isSpecial())) {
            FunctionDescriptor original = descriptor.getOriginal();
            SimpleFunctionDescriptor function = original instanceof SimpleFunctionDescriptor ?
                    (SimpleFunctionDescriptor) original :
                    null;
            if (function != null) {
                // The signature is built from the original descriptor, not from the descriptor
                // passed in.
                String signature = CommonUtils.describeMethodSignature(function, 3);
                // A class known to JavaToKotlinClassMap takes its mapped internal name; any other class is
                // named by getInternalName.
                ClassId classId = JavaToKotlinClassMap.INSTANCE.mapKotlinToJava(DescriptorUtilsKt.getFqNameSafe(classDeclaration).toUnsafe());
                if (classId != null) {
                    ownerName = JvmClassName.byClassId(classId).getInternalName();
                } else {
                    ownerName = MethodSignatureMappingKt.getInternalName(classDeclaration);
                }
                return new StringBuilder(ownerName).append('.').append(signature).toString();
            }
        }
        return null;
    }

    /**
     * Writes value into an object-argument slot of the most recently pushed operation. That
     * operation's object arguments are the last getObjects() entries of objectArgs, so the base
     * index is objectArgsSize minus that count. Example: objectArgsSize 10 and a top operation
     * with 3 objects give base 7, so offset 1 writes index 8. offset must stay below the top
     * operation's object count.
     */
    public static final void setObjectArg(Operations stack, int offset, Object value) {
        stack.objectArgs[stack.objectArgsSize - stack.opCodes[stack.opCodesSize - 1].getObjects() + offset] = value;
    }

    /**
     * Same base computation as setObjectArg, done once for two writes into the top operation's
     * object arguments.
     */
    public static final void setObjectArgs(Operations stack, int firstOffset, Object firstValue, int secondOffset, Object secondValue) {
        int base = stack.objectArgsSize - stack.opCodes[stack.opCodesSize - 1].getObjects();
        Object[] args = stack.objectArgs;
        args[firstOffset + base] = firstValue;
        args[base + secondOffset] = secondValue;
    }

    // Group keys and change masks follow the layout the Compose compiler emits.
    public static final void layoutContainer(UiModifier modifier, int mode, ComposableContent content, UiComposer composer, int changed, int defaults) {
        // Emits one layout node with modifier, mode and a fixed flag, then runs content in
        // ContainerScope as its children. The start and end calls must stay balanced. The replace
        // group opened next closes right after the remembered factory. The two further replace
        // groups and the node close through the three end calls after content, with the node
        // closed first.
        composer.startRestartGroup(-1208072102);
        // In the dirty mask, 4 records that the modifier changed and 2 that it did not. These bits
        // are merged with the caller's changed flags.
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        int modeDefault = defaults & 4;
        // The body is skipped only if the masked dirty bits equal 1170 and the composer is
        // skipping. That needs the modifier reported unchanged, mode reported unchanged (128) or
        // defaulted (defaults bit 4), and the bits the caller supplied in changed.
        if (((modeDefault != 0 ? dirty | 0x1b0 : (composer.changedInt(mode) ? 256 : 128) | (dirty | 0x30)) & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modeDefault != 0) {
                // The default mode of 0 is applied only on the executing branch, after the skip
                // test has run on the mode as passed.
                mode = 0;
            }
            composer.startReplaceGroup(1849434622);
            // The node factory is remembered in the composition slot. Slots.EMPTY marks the first
            // composition, when NodeConstructors.CONSTRUCTOR is stored. Later passes reuse the
            // stored reference.
            Object remembered = composer.rememberedValue();
            if (remembered == Slots.EMPTY) {
                remembered = NodeConstructors.CONSTRUCTOR;
                composer.updateRememberedValue(remembered);
            }
            FactoryReference reference = (FactoryReference) remembered;
            composer.end(false);
            Function0 factory = (Function0) reference;
            composer.startReplaceGroup(-683746039);
            composer.startReplaceGroup(-548224868);
            // Nodes can only be emitted through a TreeApplier. Any other applier reaches
            // ComposeErrors.invalidApplier, and throw null raises a NullPointerException if that
            // call returns.
            if (!(composer.applier instanceof TreeApplier)) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startNode();
            // During insertion a new node is built from the factory. On recomposition the existing
            // node is reused and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Each property goes through its own setter by Updaters.set. The third property is
            // always FlagValue(0), whatever the arguments.
            Updaters.set(composer, modifier, new PropertySetter((byte) 23));
            Updaters.set(composer, new ModeValue(mode), new PropertySetter((byte) 24));
            Updaters.set(composer, new FlagValue(0), new PropertySetter((byte) 25));
            Integer flags = 54;
            content.invoke(ContainerScope.INSTANCE, composer, flags);
            composer.end(true);
            composer.end(false);
            composer.end(false);
        }
        // A non-null restart scope gets a block that repeats this call with the same modifier,
        // mode, content and flags, so recomposition can restart at this function.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(modifier, mode, content, changed, defaults, (byte) 1);
        }
    }

    /**
     * Inserts value into a max-heap stored in the list, with the largest value at index 0. A value
     * equal to the root or to the last element is dropped; other duplicates are inserted. Sift-up
     * example: for [9, 5, 7], offering 8 appends at index 3. Parent 1 holds 5, so 5 moves down and
     * i becomes 1. Parent 0 holds 9, which is at least 8, so 8 is written at index 1, giving [9,
     * 8, 7, 5].
     */
    static final public void offerIntHeap(MutableIntList intHeap, int value) {
        if (intHeap._size != 0 && (intHeap.get(0) == value || intHeap.get(intHeap._size - 1) == value)) {
            return;
        }
        int i = intHeap._size;
        intHeap.add(value);
        int parent;
        for (; i > 0; i = parent) {
            // (i + 1) / 2 - 1 equals (i - 1) / 2 for i ≥ 1, the standard parent of index i in a
            // zero-based binary heap.
            parent = (i + 1 >>> 1) - 1;
            int parentValue = intHeap.get(parent);
            // Ties stop the climb, so a value equal to its parent stays below it.
            if (value <= parentValue) {
                break;
            }
            intHeap.set(i, parentValue);
        }
        intHeap.set(i, value);
    }

    /**
     * Removes and returns the maximum, along with every copy of it that rises to the root. get(0)
     * runs before any size check, so the heap must not be empty. Example: [9, 9, 4] first becomes
     * [4, 9] and sifts to [9, 4]. Since 9 is still on top, the next pass leaves [4], and 9 is
     * returned.
     */
    public static  final int pollIntHeap(MutableIntList intHeap) {
        int top = intHeap.get(0);
        while (intHeap._size != 0 && intHeap.get(0) == top) {
            int last = intHeap._size;
            if (last == 0) {
                ErrorSignals.throwNoSuchElement("IntList is empty.");
                return 0;
            }
            int[] content = intHeap.content;
            last--;
            // The last element overwrites the root and the last slot is removed, which keeps the
            // array complete before the sift-down.
            intHeap.set(0, content[last]);
            intHeap.removeAt(intHeap._size - 1);
            int heapSize = intHeap._size;
            int half = heapSize >>> 1;
            int node = 0;
            while (node < half) {
                int nodeValue = intHeap.get(node);
                // The children of node n sit at 2n + 1 and 2n + 2, and right is computed as (n +
                // 1) × 2. Only nodes below half have a left child, which is why the loop runs
                // while node < half.
                int right = (node + 1) * 2;
                int child = right - 1;
                int childValue = intHeap.get(child);
                // The right child is used only when it exists and is strictly larger, so on a tie
                // the left child is preferred.
                if (right < heapSize) {
                    int rightValue = intHeap.get(right);
                    if (rightValue > childValue) {
                        child = right;
                        childValue = rightValue;
                    }
                }
                // The sift stops once neither child exceeds the moved value, which restores the
                // heap order along this path.
                if (childValue <= nodeValue) {
                    break;
                }
                intHeap.set(node, childValue);
                intHeap.set(child, nodeValue);
                node = child;
            }
        }
        return top;
    }

    /**
     * Formats a record's goal value by goal type. The getClass calls make null type, record or
     * context throw at once. Durations become seconds, distances are converted to the preferred
     * unit with no fraction digits, added weight or volume gets a "+" prefix, pace is shown as
     * time per preferred distance unit, and reps use a plural string. When the distance or pace
     * value is missing, the switch falls out to the empty string.
     */
    static final public  String formatGoalText (GoalType type, WorkoutCandidate record, ExerciseSource exerciseSource, UserPreferences preferences, Context context) {
        type.getClass();
        record.getClass();
        context.getClass();
        int reps = 0;
        Double value = null;
        switch (type) {
            case MAX_DURATION: {
                // The number is truncated to whole seconds, through float and then long. A missing
                // value yields the empty string.
                Number number = MathUtils.recordValue(type, record);
                return number != null ? DurationFormat.formatSeconds((long) number.floatValue()) : "";
            }
            case MAX_DISTANCE: {
                // The preferred distance unit is looked up for this exercise source. The record
                // value is taken to be in the key's default unit and is converted from it into the
                // preferred one.
                PreferenceKey unitKey = DistanceUnitKey.KEY;
                DistanceUnit unit = (DistanceUnit)preferences.get(unitKey, exerciseSource);
                Number number = MathUtils.recordValue(type, record);
                if (number != null) {
                    value = number.doubleValue();
                }
                DistanceUnit defaultUnit = (DistanceUnit)unitKey.defaultValue();
                if (value != null) {
                    double converted = defaultUnit.convert(value, unit);
                    // The shared NUMBER_FORMAT is set to zero fraction digits just before use, so
                    // the distance text is rounded to a whole number.
                    NumberFormat format = DistanceFormats.NUMBER_FORMAT;
                    format.setMaximumFractionDigits(0);
                    String text = format.format(converted);
                    text.getClass();
                    return StringConcat.concat(text, " ", context.getString(DistanceUnitLabels.labelResId(unit)));
                }
                break;
            }
            case MAX_WEIGHT_ADDED:
            case MAX_VOLUME_ADDED: {
                // Weight-added and volume-added goals reuse formatGoalValue and only add the "+"
                // sign.
                return "+".concat(formatGoalValue(type, record, exerciseSource, preferences, context));
            }
            case BEST_PACE: {
                // Pace is inverted, converted from kilometres to the preferred unit, and inverted
                // again, so a per-distance value scales opposite to a distance. Example: a record
                // of 300 with a conversion that leaves the value unchanged gives 1 / (1 / 300) =
                // 300 seconds.
                Number number = MathUtils.recordValue(type, record);
                if (number != null) {
                    double perUnit = 1.0 / number.doubleValue();
                    DistanceUnit unit = (DistanceUnit)preferences.get(DistanceUnitKey.KEY, exerciseSource);
                    return DurationFormat.formatSeconds((long) (1.0F / (float) DistanceUnit.KILOMETERS.convert(perUnit, unit)));
                }
                break;
            }
            case MAX_REPS: {
                Number number = MathUtils.recordValue(type, record);
                if (number != null) {
                    reps = number.intValue();
                }
                // A missing rep count stays 0 and is still formatted through the plural resource
                // rather than returning an empty string.
                String quantityString = context.getResources().getQuantityString(R.plurals.all__reps, reps, Integer.valueOf(reps));
                quantityString.getClass();
                return quantityString;
            }
            default: {
                return formatGoalValue(type, record, exerciseSource, preferences, context);
            }
        }
        return "";
    }
    /**
     * Converts the record value, taken as kilograms, into the exercise's preferred weight unit and
     * appends that unit's label. The preference lookup and the value read happen before the
     * context check. A null context reaches Failures.throwIllegalArgument, and a missing value
     * gives the empty string.
     */
    static final public  String formatGoalValue(GoalType type, WorkoutCandidate record, ExerciseSource exerciseSource, UserPreferences preferences, Context context) {
        WeightUnit goalUnit = (WeightUnit)preferences.get(WeightUnitKey.KEY, exerciseSource);
        Number number = MathUtils.recordValue(type, record);
        Double resolvedValue;
        if (number != null) {
            resolvedValue = number.doubleValue();
        } else {
            resolvedValue = null;
        }
        WeightUnit a = WeightUnit.KILOGRAMS;
        a.getClass();
        if (context != null) {
            if (resolvedValue != null) {
                return StringConcat.concat(MapQuery.formatFourDigits(a.convert(resolvedValue, goalUnit), false), " ", context.getString(WeightUnitLabels.labelResId(goalUnit)));
            }
            return "";
        }
        Failures.throwIllegalArgument("Required value was null.");
        return null;
    }
    /**
     * Arrays shorter than 16 are left alone. Longer ones have only their first 16 entries reset.
     * The ones sit at 0, 5, 10 and 15, the diagonal of a 4x4 matrix.
     */
    public static void setIdentityMatrix(float[] matrix) {
        if (matrix.length < 16) return;
        matrix[0] = 1.0f;
        matrix[1] = 0.0f;
        matrix[2] = 0.0f;
        matrix[3] = 0.0f;
        matrix[4] = 0.0f;
        matrix[5] = 1.0f;
        matrix[6] = 0.0f;
        matrix[7] = 0.0f;
        matrix[8] = 0.0f;
        matrix[9] = 0.0f;
        matrix[10] = 1.0f;
        matrix[11] = 0.0f;
        matrix[12] = 0.0f;
        matrix[13] = 0.0f;
        matrix[14] = 0.0f;
        matrix[15] = 1.0f;
    }
    public static float[] createIdentityMatrix() {
        return new float[]{
                1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f
        };
    }
    // Translation matrix (apply after)
    public static void translateMatrix(float[] matrix, float dx, float dy) {
        // Treats the array as a column-major 4x4 matrix and multiplies it on the right by a
        // translation of (dx, dy, 0). The new last column is M times (dx, dy, 0, 1), and the z
        // term drops out because it is multiplied by 0. Example: the identity with dx 2 and dy 3
        // gives entries 12 and 13 of 2 and 3, and entry 15 stays 1.
        if (matrix.length < 16) return;

        float m00 = matrix[0] * dx + matrix[4] * dy + matrix[8] * 0 + matrix[12];
        float m01 = matrix[1] * dx + matrix[5] * dy + matrix[9] * 0 + matrix[13];
        float m02 = matrix[2] * dx + matrix[6] * dy + matrix[10] * 0 + matrix[14];
        float m03 = matrix[3] * dx + matrix[7] * dy + matrix[11] * 0 + matrix[15];

        matrix[12] = m00;
        matrix[13] = m01;
        matrix[14] = m02;
        matrix[15] = m03;
    }

    public static String formatValueWithUnit(Context context, Double value, WeightUnit fromUnit, WeightUnit toUnit) {
        return StringConcat.concat(
                MapQuery.formatFourDigits(fromUnit.convert(value, toUnit), true),
                " ",
                context.getString(WeightUnitLabels.labelResId(toUnit)));
    }

    /**
     * Maps a packed 2D point through a column-major 4x4 matrix with a perspective divide. Only the
     * x, y and w rows and columns are read. Example: for the identity, the point (2, 3) has w 1
     * and maps to (2, 3); with entry 12 set to 5 it maps to (7, 3). Arrays shorter than 16 return
     * the point unchanged.
     */
    public static final long mapPointByMatrix4f(long point, float[] matrix) {
        if (matrix.length < 16) {
            return point;
        }

        final var m00 = matrix[0];
        final var m01 = matrix[1];
        final var m03 = matrix[3];
        final var m10 = matrix[4];
        final var m11 = matrix[5];
        final var m13 = matrix[7];
        final var m30 = matrix[12];
        final var m31 = matrix[13];
        final var m33 = matrix[15];
        // x is the float whose bits are in the high 32 bits of point, and y is the float in the
        // low 32 bits.
        float x = Float.intBitsToFloat((int) (point >> 32));
        float y = Float.intBitsToFloat((int) (point & 0xffffffffL));
        // When w is 0 the reciprocal is infinite and is replaced by 0, so the mapped coordinates
        // collapse to 0 instead of becoming infinite.
        var inverseW = 1.0F / (m13 * y + m03 * x + m33);
        if (Float.isNaN(inverseW) || Float.isInfinite(inverseW)) {
            inverseW = 0F;
        }
        final var py = (m11 * y + m01 * x + m31) * inverseW;
        // The low word is masked to 32 bits before the OR, so a negative y bit pattern cannot
        // sign-extend over the high word that holds x.
        return (long) Float.floatToRawIntBits((m10 * y + m00 * x + m30) * inverseW) << 32
                | Float.floatToRawIntBits(py) & 0xffffffffL;
    }

    /**
     * Maps all four corners through the matrix, each with its own perspective divide, and replaces
     * rect with their bounding box. Example: entry 0 = 0, entry 1 = 1, entry 4 = -1 and entry 5 =
     * 0 applied to rect (0, 0, 2, 1) map the corners to (0, 0), (-1, 0), (0, 2) and (-1, 2),
     * giving left -1, top 0, right 0, bottom 2.
     */
    public static final void mapRectByMatrix4f(float[] matrix, MutableRect rect) {

        if (matrix.length < 16) {
            return;
        }

        final var m00 = matrix[0];
        final var m01 = matrix[1];
        final var m03 = matrix[3];
        final var m10 = matrix[4];
        final var m11 = matrix[5];
        final var m13 = matrix[7];
        final var m30 = matrix[12];
        final var m31 = matrix[13];
        final var m33 = matrix[15];
        var l = rect.getLeft();
        var t = rect.getTop();
        var r = rect.getRight();
        var b = rect.getBottom();
        // As in mapPointByMatrix4f, a corner whose w is 0 maps to (0, 0), and it still takes part
        // in the min and max below.
        var inverseW1 = 1 / (m03 * l + m13 * t + m33);
        if (Float.isNaN(inverseW1) || Float.isInfinite(inverseW1)) inverseW1 = 0F;
        var p1 = (m00 * l + m10 * t + m30) * inverseW1;
        var p2 = (m01 * l + m11 * t + m31) * inverseW1;

        var inverseW2 = 1 / (m03 * l + m13 * b + m33);
        if (Float.isNaN(inverseW2) || Float.isInfinite(inverseW2)) inverseW2 = 0F;
        var p3 = (m00 * l + m10 * b + m30) * inverseW2;
        var p4 = (m01 * l + m11 * b + m31) * inverseW2;

        var inverseW3 = 1 / (m03 * r + m13 * t + m33);
        if (Float.isNaN(inverseW3) || Float.isInfinite(inverseW3)) inverseW3 = 0F;
        var p5 = (m00 * r + m10 * t + m30) * inverseW3;
        var p6 = (m01 * r + m11 * t + m31) * inverseW3;

        var inverseW4 = 1 / (m03 * r + m13 * b + m33);
        if (Float.isNaN(inverseW4) || Float.isInfinite(inverseW4)) inverseW4 = 0F;
        var p7 = (m00 * r + m10 * b + m30) * inverseW4;
        var p8 = (m01 * r + m11 * b + m31) * inverseW4;

        // Min and max are taken over all four corners because a rotation or flip can move any
        // corner to any edge.
        l = Math.min(p1, Math.min(p3, Math.min(p5, p7)));
        t = Math.min(p2, Math.min(p4, Math.min(p6, p8)));

        r = Math.max(p1, Math.max(p3, Math.max(p5, p7)));
        b = Math.max(p2, Math.max(p4, Math.max(p6, p8)));

        rect.setLeft(l);
        rect.setTop(t);
        rect.setRight(r);
        rect.setBottom(b);
    }

    /**
     * Returns the total clip rotation in degrees when every effect is a GlEffect that either
     * rotates by a multiple of 90 or is a no-op for the current frame size. Otherwise it returns
     * -1. Example: ScaleAndRotate(90) followed by ScaleAndRotate(180) gives 270, a 45° rotation
     * gives -1, and an empty list gives 0.
     */
    public static float computeRotationAngleForClipScale(Format videoItem, List clipsEffects) {
        float rotateAngle = 0f;
        int displayRotation = videoItem.rotationDegrees;
        int displayHeight = videoItem.height;
        int displayWidth = videoItem.width;
        int frameWidth;
        int frameHeight;

        // A 90° or 270° display rotation swaps width and height to give the frame size seen by the
        // first effect.
        if (displayRotation % 180 == 0) {
            frameWidth = displayWidth;
            frameHeight = displayHeight;
        } else {
            frameWidth = displayHeight;
            frameHeight = displayWidth;
        }

        for (int i = 0; i < clipsEffects.size(); i++) {
            Effect clipsEffect = (Effect) clipsEffects.get(i);
            // Any effect that is not a GlEffect makes the result -1 at once.
            if (!(clipsEffect instanceof GlEffect)) {
                return -1f;
            }
            GlEffect r = (GlEffect) clipsEffect;

            if (clipsEffect instanceof ScaleAndRotateTransformation) {
                float rotateFactor = ((ScaleAndRotateTransformation) clipsEffect).rotationDegrees;
                if (rotateFactor % 90 != 0f) return -1f;
                rotateAngle += rotateFactor;
                // After each rotation the frame size is set from the display width and height,
                // swapped when the accumulated clip rotation is an odd multiple of 90. Effects
                // that follow test isNoOp against that size.
                if (rotateAngle % 180 == 0f) {
                    frameWidth = displayWidth;
                    frameHeight = displayHeight;
                } else {
                    frameWidth = displayHeight;
                    frameHeight = displayWidth;
                }
                continue;
            }
            boolean supported = r.isNoOp(frameWidth, frameHeight);
            if (!supported) return -1f;
        }
        // Java's % keeps the sign, so -90 stays -90 and 450 becomes 90.
        float finalAngle = (rotateAngle % 360);
        if (finalAngle % 90 != 0f) return -1f;
        return finalAngle;
    }

    /**
     * Returns a caching supplier and never wraps one twice. A TransientCachingSupplier or a
     * CachingSupplier is returned as it is. A Serializable supplier gets a CachingSupplier, and
     * any other gets a TransientCachingSupplier.
     */
    public static Supplier memoize(Supplier supplier) {
        if (!(supplier instanceof TransientCachingSupplier)) {
            if (supplier instanceof CachingSupplier) {
                return supplier;
            }
            if (supplier instanceof Serializable) {
                return new CachingSupplier(supplier);
            }
            return new TransientCachingSupplier(supplier);
        }
        return supplier;
    }

    /**
     * True only when collection is a SortedSet or SortedMultiset whose comparator equals the given
     * one. Any other collection gives false, and null arguments throw through getClass.
     */
    static  public boolean hasSameComparator(Comparator comparator, Collection collection) {
        Comparator comparator0;
        comparator.getClass();
        collection.getClass();
        if (collection instanceof SortedSet) {
            comparator0 = ((SortedSet)collection).comparator();
            // A SortedSet with no comparator uses natural ordering, so Ordering.natural() stands
            // in for it. A SortedMultiset's comparator is used without that substitution.
            if (comparator0 == null) {
                comparator0 = Ordering.natural();
            }
        }
        else {
            if (!(collection instanceof SortedMultiset)) {
                return false;
            }
            comparator0 = ((SortedMultiset)collection).comparator();
        }
        return comparator.equals(comparator0);
    }

    /**
     * Reads a complex color for name at index. The attribute is read only if the parser carries it
     * in the android namespace. A plain color value goes straight to getNamedComplexColor with
     * that color as the default. Any other value is inflated as a resource, and inflation errors
     * are logged and dropped.
     */
    public static ComplexColorCompat readComplexColor(
            TypedArray array, XmlPullParser parser, Resources.Theme theme, String name, int index) {
        ComplexColorCompat complexColor = null;
        if (hasAttribute(parser, name)) {
            final TypedValue value = new TypedValue();
            array.getValue(index, value);
            final boolean isColorType = value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                    && value.type <= TypedValue.TYPE_LAST_COLOR_INT;

            // just a color, no shader
            if (isColorType) {
                // A color literal needs no inflation, so its value.data is passed as the default
                // color.
                return TypedArrayUtils.getNamedComplexColor(array, parser, theme, name, index, value.data);
            }

            final Resources resources = array.getResources();
            final int resourceId = array.getResourceId(index, 0);
            try {
                complexColor = ComplexColorCompat.inflate(resources, resourceId, theme);
            } catch (Exception e) {
                io.sentry.android.core.p0.d("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                complexColor = null;
            }
        }
        // An absent attribute, a failed inflation or a null inflation result all fall back to
        // getNamedComplexColor with a default of 0.
        if (complexColor == null) {
            complexColor = TypedArrayUtils.getNamedComplexColor(array, parser, theme, name, index, 0);
        }
        return complexColor;
    }

    public static AppTheme getAppTheme(Context context) {
        // The theme is stored by enum ordinal in the default shared preferences, with 3 as the
        // fallback. Reordering AppTheme constants changes what a stored value means, and a stored
        // ordinal at or beyond the constant count throws ArrayIndexOutOfBoundsException.
        return AppTheme.values()[PreferenceManager.getDefaultSharedPreferences(context).getInt("app_theme_ordinal", 3)];
    }

    /**
     * The saved app theme, read the same way as getAppTheme.
     */
    public static AppTheme getThemeSettings(Context context) {
        return getAppTheme(context);
    }

    /**
     * The four rest timer presets in seconds, the custom durations last chosen.
     */
    public static int[] getRestTimerPresets(Context context) {
        return getCustomTimerDurations(context);
    }

    /**
     * launch with Kotlin's default-argument mask: bit 1 set means no context was given (the
     * scope's own is used), bit 2 set means start right away (CoroutineStart.DEFAULT).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, int mask) {
        // Example: mask 3 replaces both the context and the start mode passed in, while mask 0
        // uses both as passed.
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /**
     * Cancels the scope's job; a null cause cancels without one.
     */
    public static void cancel(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    /**
     * Resolves attr through the context's theme, following references. The result is either attr
     * itself, when the resolved value has a non-zero resourceId, or defaultColor. typedValue is
     * used only for that resourceId test.
     */
    public static int resolveAttributeOrDefault(Context context, int attr, int defaultColor) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(attr, typedValue, true);
        if (typedValue.resourceId != 0) {
            return attr;
        }
        return defaultColor;
    }

    /**
     * Picks a MIME type in this order: the type set on the media item, the ContentResolver's type
     * for content URIs, and then a lookup by file extension. It returns null when there is no
     * local configuration, no path, no usable extension or no match in the table.
     */
    public static String getImageMimeType(Context context, MediaItem media) {
        String mime = null;
        MediaItem.LocalConfiguration resource = media.localConfiguration;
        if (resource == null) return null;

        mime = resource.mimeType;
        Uri uri = resource.uri;

        // Objects.equals lets a URI with no scheme fall through to the extension lookup instead of
        // throwing.
        if (mime == null) {
            if (Objects.equals(uri.getScheme(), "content")) {
                mime = context.getContentResolver().getType(uri);
            } else {
                String filePath = uri.getPath();
                if (filePath == null) {
                    return mime;
                }
                String extension = null;
                // lastIndexOf scans the whole path. A path ending in a dot, or with no dot at all,
                // returns null. A dot only in a directory name yields a segment containing a
                // slash, which matches no case.
                int mark = filePath.lastIndexOf(".");
                if (mark < 0 || mark >= filePath.length() - 1) {
                    return mime;
                } else {
                    extension = filePath.substring(mark + 1);

                    // Ascii.toLowerCase folds only ASCII letters and does not depend on the
                    // locale. Example: "/a/b.JPG" gives "jpg" and maps to image/jpeg.
                    extension = Ascii.toLowerCase(extension);

                    switch (extension) {
                        case "jfif":
                        case "jfi":
                        case "jpeg":
                        case "jpe":
                        case "jif":
                        case "jpg":
                            mime = "image/jpeg";
                            break;
                        case "png":
                            mime = "image/png";
                            break;
                        case "webp":
                            mime = "image/webp";
                            break;
                        case "svg":
                        case "svgz":
                            mime = "image/svg+xml";
                            break;
                        case "heic":
                            mime = "image/heic";
                            break;
                        case "heif":
                            mime = "image/heif";
                            break;
                        case "bmp":
                        case "dib":
                            mime = "image/bmp";
                            break;
                        case "gif":
                            mime = "image/gif";
                            break;
                        case "ico":
                            mime = "image/x-icon";
                            break;
                        case "raw":
                        case "arw":
                        case "k25":
                        case "cr2":
                            mime = "image/raw";
                            break;
                        case "tiff":
                        case "tif":
                            mime = "image/tiff";
                            break;
                        case "avif":
                            mime = "image/avif";
                            break;
                    }
                }
            }
        }
        return mime;
    }

    /**
     * Reads four rest-timer durations in seconds from a comma-separated preference, with
     * "60,120,180,240" as the default. Only the first four parts are parsed and extras are
     * ignored. Fewer than four parts throw ArrayIndexOutOfBoundsException. A part that is not a
     * bare integer, such as " 120" with a space, throws NumberFormatException.
     */
    public static int[] getCustomTimerDurations(Context context) {
        int[] durations = new int[4];
        String[] parts = PreferenceManager.getDefaultSharedPreferences(context).getString("key_last_custom_timer_durations", "60,120,180,240").split(",");
        for (int i = 0; i < 4; i++) {
            durations[i] = Integer.parseInt(parts[i]);
        }
        return durations;
    }

    public static String getNavigatorName(Class clazz) {
        LinkedHashMap names = NavigatorNames.NAMES;
        String name = (String)names.get(clazz);
        if (name == null) {
            Navigator.Name annotation = (Navigator.Name)clazz.getAnnotation(Navigator.Name.class);
            if (annotation != null) {
                name = annotation.value();
            } else {
                name = null;
            }
            if (name == null || name.length() <= 0) {
                Failures.throwNotFound("No @Navigator.Name annotation found for ".concat(clazz.getSimpleName()));
                return null;
            }
            names.put(clazz, name);
        }
        name.getClass();
        return name;
    }

    /**
     * Reads the android tint attribute as a ColorStateList, always from index 1 of array. Callers
     * must lay out array so that index 1 holds tint. An absent attribute returns null.
     */
    public static ColorStateList readColorStateList(
            TypedArray array, XmlPullParser parser, Resources.Theme theme) {
        if (hasAttribute(parser, "tint")) {
            TypedValue value = new TypedValue();
            array.getValue(1, value);
            int type = value.type;
            // A value that is still a theme attribute reference could not be resolved. It is
            // reported through throwIllegalArgumentValue instead of being inflated.
            if (type != TypedValue.TYPE_ATTRIBUTE) {
                // A plain color becomes a single-color list without reading any XML.
                if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    return ColorStateList.valueOf(value.data);
                }
                final Resources resources = array.getResources();
                final int resourceId = array.getResourceId(1, 0);
                try {
                    // Any other value is inflated as a color state list XML resource with the
                    // given theme. Failures are logged and give null.
                    return ColorStateListInflaterCompat.createFromXml(resources, resources.getXml(resourceId), theme);
                } catch (Exception e) {
                    io.sentry.android.core.p0.d("CSLCompat", "Failed to inflate ColorStateList.", e);
                    return null;
                }
            } else {
                ErrorSignals.throwIllegalArgumentValue(value, "Failed to resolve attribute at index 1: ");
            }
        }
        return null;
    }

    /**
     * Only checks the android namespace, so an attribute declared in another namespace counts as
     * absent. An attribute with an empty value still counts as present.
     */
    public static boolean hasAttribute(XmlPullParser parser, String attrName) {
        return parser.getAttributeValue(
                "http://schemas.android.com/apk/res/android", attrName)
                != null;
    }

    public static TypedArray obtainStyledAttrs(
            Resources resources,
            Resources.Theme theme,
            AttributeSet attrs,
            int[] attrsResourceIds) {
        // Without a theme, obtainAttributes resolves no theme attributes. With one,
        // obtainStyledAttributes is called with no default style attribute or resource. As with
        // any TypedArray, the caller must recycle the result.
        return (theme == null)
                ? resources.obtainAttributes(attrs, attrsResourceIds)
                : theme.obtainStyledAttributes(attrs, attrsResourceIds, 0, 0);
    }

    /**
     * Returns the track type from MimeTypes.getTrackType for weightValue, with 4 replaced by 2.
     * Every other result, including the unknown type, passes through unchanged.
     */
    public static int mapFontWeight(String weightValue) {
        int value = MimeTypes.getTrackType(weightValue);
        if (value == 4) {
            return 2;
        } else {
            return value;
        }
    }

    /**
     * Bytes are signed, so -65 is 0xBF. Bytes 0x80 to 0xBF, the UTF-8 continuation range, give
     * false, and all others give true. Example: 'A' (65) and 0xC3 (-61) are true, while 0x80
     * (-128) and 0xBF (-65) are false.
     */
    public static boolean isUtf8LeadByte(byte b) {
        return b > -65;
    }

    /**
     * nextSpanTransition returns the limit when no span of spanClass starts or ends after -1, so
     * any span of that class makes the result differ from the length. Empty text always gives
     * false.
     */
    public static final boolean hasSpan(Spanned spanned, Class spanClass) {
        return spanned.nextSpanTransition(-1, spanned.length(), spanClass) != spanned.length();
    }

    public static ReflectProperties.LazySoftVal createLazySoftProperty(Object collector, Function0 initializer) {
        if (initializer != null) {
            return ReflectProperties.lazySoft(collector, initializer);
        }
        Failures.throwIllegalArgument("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties.lazySoft must not be null");
        return null;
    }

    /**
     * Returns a new config with every unset style and param field replaced by its default, and
     * keeps extra as it is. Unset is marked by null for objects, by zero for several ints, by NaN
     * for the shadow, and by a zero 0xff00000000 mask for colors. Example: params target 3 becomes
     * 4 for styleMode ordinal 0 and 5 for ordinal 1, and target 0 becomes 1 or 2. Other targets
     * are kept, and any other ordinal reaches Unreachable.noWhenBranchMatched.
     */
    public static final TextStyleConfig mergeWithDefaults(TextStyleConfig styleConfig, TextStyleMode styleMode) {
        TextStyleFields fields = styleConfig.fields;
        TextForeground sizeProvider = fields.sizeProvider;
        TextForeground size = sizeProvider.equals(SizeProviders.UNSPECIFIED) ? TextStyleDefaults.DEFAULT_PROVIDER : sizeProvider;

        long fieldColor = fields.color;
        // A color counts as unset only when all bits under mask 0xff00000000 are zero. In that
        // case TEXT_COLOR is used, and any other bit pattern is kept.
        long color = (fieldColor & 0xff00000000L) == 0L ? TextStyleDefaults.TEXT_COLOR : fieldColor;

        TextFamily fieldFamily = fields.family;
        TextFamily textFamily = fieldFamily == null ? TextFamily.DEFAULT : fieldFamily;
        TextWeightInfo textWeightInfo = fields.weight;
        int weight = textWeightInfo != null ? textWeightInfo.value : 0;
        textWeightInfo = new TextWeightInfo(weight);
        TextHeightInfo textHeightInfo = fields.height;
        // A missing height becomes 65535, and a missing weight becomes 0. Both are always
        // rewrapped in new info objects.
        int height = textHeightInfo != null ? textHeightInfo.value : 65535;
        textHeightInfo = new TextHeightInfo(height);
        TextSpacingInfo fieldSpacing = fields.spacing;
        TextSpacingInfo textProps = fieldSpacing == null ? TextSpacingInfo.DEFAULT : fieldSpacing;
        String fieldFontFamily = fields.fontFamilyOverride;
        String overrideFontFamily = fieldFontFamily == null ? "" : fieldFontFamily;

        long fieldSecondary = fields.secondaryColor;
        long secondaryColor = (fieldSecondary & 0xff00000000L) == 0L ? TextStyleDefaults.BG_COLOR : fieldSecondary;

        TextShadow textShadow = fields.shadow;
        float textShadowRadiusValue;
        if (textShadow != null) {
            textShadowRadiusValue = textShadow.value;
        } else {
            textShadowRadiusValue = 0.0F;
        }
        // A NaN shadow value is replaced by 0, so the rebuilt TextShadow never holds NaN.
        float shadowValue = !Float.isNaN(textShadowRadiusValue) ? textShadowRadiusValue : 0.0F;
        textShadow = new TextShadow(shadowValue);
        TextTransform fieldTransform = fields.transform;
        TextTransform textTransform = fieldTransform == null ? TextTransform.DEFAULT : fieldTransform;
        TextAlignment textAlignment = fields.alignment;
        if (textAlignment == null) {
            textAlignment = TextAlignment.defaultAlignment();
        }
        long fieldBackground = fields.background;
        // The background uses a different unset test from the colors: only exactly 16 is replaced
        // by DEFAULT_BACKGROUND.
        long background = fieldBackground == 16L ? TextStyleDefaults.DEFAULT_BACKGROUND : fieldBackground;

        TextFontStyle fieldFontStyle = fields.fontStyle;
        TextFontStyle textFontStyle = fieldFontStyle == null ? TextFontStyle.DEFAULT : fieldFontStyle;
        TextLineSpacing fieldLineSpacing = fields.lineSpacing;
        TextLineSpacing textLineSpacing = fieldLineSpacing == null ? TextLineSpacing.DEFAULT : fieldLineSpacing;
        TextOverflowMode fieldOverflow = fields.overflow;
        TextOverflowMode textOverflow = fieldOverflow == null ? OverflowModes.DEFAULT : fieldOverflow;

        TextStyleFields result = new TextStyleFields(size, color, textFamily, textWeightInfo,
                textHeightInfo, textProps, overrideFontFamily, secondaryColor, textShadow,
                textTransform, textAlignment, background, textFontStyle, textLineSpacing, textOverflow);
        TextParams params = styleConfig.params;
        int version = params.version;
        // target starts at 5 and is changed only for ordinal 0 (to 4) or for a target of 0 with
        // ordinal 1 (to 2). That is why ordinal 1 with target 3 ends at 5.
        int target = 5;
        if (version == 0) {
            version = 5;
        }
        int mode = params.target;
        if (mode == 3) {
            int i = styleMode.ordinal();
            if (i != 0) {
                if (i != 1) {
                    Unreachable.noWhenBranchMatched();
                    return null;
                }
            } else {
                target = 4;
            }
            mode = target;
        } else if (mode == 0) {
            int i = styleMode.ordinal();
            if (i == 0) {
                mode = 1;
            } else {
                if (i != 1) {
                    Unreachable.noWhenBranchMatched();
                    return null;
                }
                target = 2;
                mode = target;
            }
        }

        // The stroke width uses the same mask test as the style colors, falling back to
        // STROKE_WIDTH when the masked bits are all zero.
        long paramStrokeWidth = params.strokeWidth;
        long strokeWidth = (paramStrokeWidth & 0xff00000000L) == 0L ? TextParamDefaults.STROKE_WIDTH : paramStrokeWidth;

        TextParamsKind paramKind = params.kind;
        TextParamsKind kind = paramKind == null ? TextParamsKind.DEFAULT : paramKind;
        TextParamsExtra textParamsExtra = params.extra;
        TextParamsVariation fontVar = params.variation;
        int paramFontWeight = params.fontWeight;
        int fontWeight = paramFontWeight == 0 ? TextParamWeights.DEFAULT : paramFontWeight;
        int paramType = params.type;
        // A type of 0 becomes 1, and fontWeight 0 becomes TextParamWeights.DEFAULT. The extra and
        // variation are copied without defaults.
        int type = paramType == 0 ? 1 : paramType;
        TextParamsUnit paramUnit = params.unit;
        TextParamsUnit unit = paramUnit == null ? TextParamsUnit.DEFAULT : paramUnit;

        TextParams result0 = new TextParams(version, mode, strokeWidth, kind,
                textParamsExtra, fontVar, fontWeight, type, unit);

        TextExtra existing = styleConfig.extra;
        return new TextStyleConfig(result, result0, existing);
    }

    /** Stores the native change indices into the changes' int[] property. */
    public static void storeIndices(RealmCollectionChanges changes, SyncPropertyReference prop, long[] indices) {
        int[] values = new int[indices.length];
        // The narrowing cast keeps only the low 32 bits, so an index above Integer.MAX_VALUE would
        // wrap.
        for (int i = 0; i < indices.length; i++) values[i] = (int) indices[i];
        prop.set(values);
    }

    /** Stores count native [from, to) ranges into the changes' property as TextRange(from, to - from). */
    public static void storeRanges(RealmCollectionChanges changes, SyncPropertyReference prop, io.github.xilinjia.krdb.internal.interop.realm_index_range_t ranges, long count) {
        // count is cast to int for the array size. Each range keeps from as its start and stores
        // to minus from as its length. Example: from 2 and to 5 give TextRange(2, 3).
        TextRange[] values = new TextRange[(int) count];
        for (int i = 0; i < values.length; i++) values[i] = new TextRange((int) ranges.getFrom(i), (int) (ranges.getTo(i) - ranges.getFrom(i)));
        prop.set(values);
    }

    /**
     * Subclasses decide how an IOException passed here is handled.
     */
    public abstract void handleIOException(IOException exception);

}
