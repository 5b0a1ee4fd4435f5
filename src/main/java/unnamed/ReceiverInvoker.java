/*
 * Runs one of fourteen actions on a bound receiver, chosen by a byte id fixed at construction, and
 * exposes each as a Kotlin bound function reference that takes no arguments. The actions cover
 * content-capture setup for a view, dispatch of pending focus events, a focus move, and Kotlin
 * reflection helpers: an operator-shape check, two member-set builders and a default-argument
 * array. They also cover workout-screen actions (timer dialog, button effect, store update,
 * coroutine launch) and shutting down a connection session. Each branch casts the receiver held by
 * the superclass to the type it needs, so an id paired with the wrong receiver fails with
 * ClassCastException. Nothing is kept between calls beyond the receiver and the id.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.collection.MutableScatterSet;
import androidx.compose.ui.focus.FocusEventModifierNode;
import androidx.compose.ui.focus.FocusOwnerImpl;
import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;
import androidx.core.view.contentcapture.ContentCaptureSessionCompat;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.button.MaterialButton;

import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.ui.log_workout.LogWorkoutActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.reflect.KCallable;
import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KParameter;
import kotlin.reflect.KProperty;
import kotlin.reflect.KType;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.full.KCallables;
import kotlin.reflect.full.KClassifiers;
import kotlin.reflect.full.KClasses;
import kotlin.reflect.full.KTypes;
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi;
import kotlin.reflect.jvm.internal.impl.load.java.PropertiesConventionUtilKt;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.text.StringsKt;
import kotlin.Lazy;
import kotlin.collections.SetsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.jvm.ReflectJvmMapping;
import kotlin.reflect.jvm.internal.KCallableImpl;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.KTypeImpl;
import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.util.OperatorNameConventions;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.CoroutineScope;

import unnamed.KReflectInternals.ClassMemberHelper;
import unnamed.KReflectInternals.EnumEntryMember;
import unnamed.KReflectInternals.FinalFieldMember;
import unnamed.KReflectInternals.JavaClassMember;
import unnamed.KReflectInternals.Kind;
import unnamed.KReflectInternals.MemberChecks;
import unnamed.KReflectInternals.MemberBelonginess;
import unnamed.KReflectInternals.MemberLookupFunction;
import unnamed.KReflectInternals.MembersHolder;
import unnamed.KReflectInternals.MethodHolder;
import unnamed.KReflectInternals.PickerHolder;
import unnamed.KReflectInternals.PropertyDescriptor;
import unnamed.KReflectInternals.ReflectionFlags;

/**
 * A Function0 whose behaviour is picked per instance by $id rather than by a subclass, so one
 * class backs many bound references; invoke takes no arguments and reads everything from the bound
 * receiver.
 */
public final class ReceiverInvoker extends FunctionReference implements Function0 {
    /**
     * Selects the branch of invoke; ids 0 to 12 have their own case and every other value falls to
     * the connection-shutdown default, so an unknown id silently shuts down a session instead of
     * failing.
     */
    public final byte $id;

    /**
     * The first six arguments go unchanged to FunctionReference as arity, bound receiver, owner
     * class, name, signature and flags; b picks the action.
     */
    public ReceiverInvoker(int i, Object p0, Class p1, String p2, String p3, int p4, byte b) {
        super(i, p0, p1, p2, p3, p4);
        this.$id = b;
    }

    /**
     * Dispatches on $id; each case returns its result boxed as Object, and Unit.INSTANCE for the
     * actions that only have side effects.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any throwable, checked ones included, leaves through sneakyThrow unchanged, so the try
        // neither wraps nor swallows errors.
        try {
            byte b = this.$id;
            switch (b) {
                // Content capture: on API 30 and up the view is first marked important for
                // capture; on API 29 and up its session, when present, is wrapped in the compat
                // type; below 29 or with no session the result is null.
                case 0: {
                    View view = (View) this.receiver;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Only this step needs API 30; on API 29 the session is still wrapped without
                    // changing the view's importance flag.
                    if (sdkInt >= 30) {
                        view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
                    }
                    if (sdkInt >= 29) {
                        ContentCaptureSession session = view.getContentCaptureSession();
                        if (session != null) {
                            return ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view);
                        }
                    }
                    return null;
                }
                // Flushes pending focus events: targets holds focus targets awaiting invalidation,
                // eventNodes holds event nodes awaiting a callback, and each event node that is
                // still pending is told a state exactly once before both sets are emptied.
                case 1: {
                    ScopeHolder scopeHolder = (ScopeHolder) this.receiver;
                    MutableScatterSet valueBucket = scopeHolder.targets;
                    MutableScatterSet valueBucket2 = scopeHolder.eventNodes;
                    FocusOwnerImpl slotOwner = scopeHolder.owner;
                    FocusTargetNode slotRecord = slotOwner.getActiveFocusTargetNode();
                    // With no active focus target, every pending event node is simply told it is
                    // Inactive.
                    if (slotRecord == null) {
                        // Visit every occupied slot of the scatter set.
                        Object[] elements = valueBucket2.elements;
                        long[] metadata = valueBucket2.metadata;
                        // Each metadata long packs eight one-byte slot flags, and the last long is
                        // not scanned as a group, so lastGroup is its index minus one; a metadata
                        // array of length 1 gives -1 and skips the scan.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Gives 8 slots for every group before lastGroup and 7 for
                                    // lastGroup itself: when group equals lastGroup, ~0 is -1, and
                                    // -1 >>> 31 is 1.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A low byte under 128 marks an occupied slot; the element
                                        // index is group * 8 plus slot.
                                        if ((word & 0xffL) < 128L) {
                                            ((FocusEventModifierNode) elements[(group << 3) + slot]).onFocusEvent(FocusStateImpl.Inactive);
                                        }
                                        word >>= 8;
                                    }
                                    // A short group can only be lastGroup, so the scan ends there.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    } else if (slotRecord.isAttached()) {
                        // A target waiting in the invalidation set has its focus state recomputed
                        // first, so the state read next is current.
                        if (valueBucket.contains(slotRecord)) {
                            slotRecord.invalidateFocus$ui_release();
                        }
                        // Read once and reused for the nearest focus target on the path; ancestors
                        // further up are told ActiveParent instead.
                        FocusStateImpl activeState = slotRecord.getFocusState();
                        if (!slotRecord.getNode().isAttached()) {
                            throw new IllegalStateException("visitAncestors called on an unattached node");
                        }
                        androidx.compose.ui.Modifier.Node node = slotRecord.getNode();
                        LayoutNode layoutNode = DelegatableNodeKt.requireLayoutNode(slotRecord);
                        int i2 = 0;
                        while (layoutNode != null) {
                            // Layout nodes whose aggregate child kind set has none of the 0x1400
                            // bits are skipped without visiting their modifier nodes.
                            if ((layoutNode.getNodes$ui_release().getHead$ui_release().getAggregateChildKindSet$ui_release() & 0x1400) != 0) {
                                // Walks parent links inside the current layout node's modifier
                                // chain, then moves on to the tail of the parent layout node's
                                // chain.
                                for (; node != null; node = node.getParent$ui_release()) {
                                    int i3 = node.getKindSet$ui_release();
                                    // i2 counts nodes on the path carrying the 0x400 bit; the
                                    // target itself counts as 1, so only nodes reached before a
                                    // second such node get activeState.
                                    if ((i3 & 0x1400) != 0) {
                                        if ((i3 & 0x400) != 0) {
                                            i2++;
                                        }
                                        if (node instanceof FocusEventModifierNode && valueBucket2.contains(node)) {
                                            if (i2 <= 1) {
                                                ((FocusEventModifierNode) node).onFocusEvent(activeState);
                                            } else {
                                                ((FocusEventModifierNode) node).onFocusEvent(FocusStateImpl.ActiveParent);
                                            }
                                            // Removing the notified node keeps the final sweep
                                            // from sending it a second, contradicting Inactive
                                            // event.
                                            valueBucket2.remove(node);
                                        }
                                    }
                                }
                            }
                            layoutNode = layoutNode.getParent$ui_release();
                            if (layoutNode != null) {
                                NodeChain chain = layoutNode.getNodes$ui_release();
                                if (chain != null) {
                                    node = chain.getTail$ui_release();
                                    continue;
                                }
                            }
                            // Reaching the root layout node ends the walk because both node and
                            // layoutNode become null.
                            node = null;
                        }
                        // Visit every occupied slot of the scatter set.
                        Object[] elements = valueBucket2.elements;
                        long[] metadata = valueBucket2.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((word & 0xffL) < 128L) {
                                            ((FocusEventModifierNode) elements[(group << 3) + slot]).onFocusEvent(FocusStateImpl.Inactive);
                                        }
                                        word >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    // Clears the owner's active target when there is none or when the root focus
                    // node ended up Inactive, so a stale target is not kept.
                    if (slotOwner.getActiveFocusTargetNode() == null
                            || slotOwner.getRootFocusNode$ui_release().getFocusState() == FocusStateImpl.Inactive) {
                        slotOwner.setActiveFocusTargetNode(null);
                    }
                    // Both sets are emptied and the scheduled flag reset only after dispatch, so a
                    // later invalidation can schedule a new flush.
                    valueBucket.clear();
                    valueBucket2.clear();
                    scopeHolder.invalidationScheduled = false;
                    return Unit.INSTANCE;
                }
                case 2:
                    // Asks the focus owner of the bound Owner to move focus with the fixed
                    // direction code 7 and returns that call's result unchanged.
                    return FocusMoves.moveFocus(((androidx.compose.ui.node.Owner) this.receiver).getFocusOwner(), 7);
                // Returns whether a Java method's name and shape fit a Kotlin operator convention;
                // a static method always gives false.
                case 3: {
                    Method method = (Method) this.receiver;
                    boolean zIsStatic = Modifier.isStatic(method.getModifiers());
                    boolean z4 = false;
                    if (!zIsStatic) {
                        Name nameE = Name.identifier(method.getName());
                        Class<?>[] parameterTypes = method.getParameterTypes();
                        int length = parameterTypes.length;
                        boolean zIsVarArgs = method.isVarArgs();
                        if (nameE.equals(OperatorNameConventions.GET)) {
                            // get needs at least one parameter and may be vararg; set needs at
                            // least two and must not be vararg.
                            z4 = length >= 1;
                        } else if (nameE.equals(OperatorNameConventions.SET)) {
                            z4 = length >= 2 && !zIsVarArgs;
                        } else if (nameE.equals(OperatorNameConventions.GET_VALUE)) {
                            // getValue and provideDelegate need exactly two parameters, setValue
                            // exactly three, and in each case the second parameter's class must
                            // accept a KProperty instance.
                            if (!zIsVarArgs && length == 2) {
                                Class<?> cls = method.getParameterTypes()[1];
                                z4 = cls.isAssignableFrom(KProperty.class);
                            }
                        } else if (nameE.equals(OperatorNameConventions.SET_VALUE)) {
                            if (!zIsVarArgs && length == 3) {
                                Class<?> cls2 = method.getParameterTypes()[1];
                                z4 = cls2.isAssignableFrom(KProperty.class);
                            }
                        } else if (nameE.equals(OperatorNameConventions.PROVIDE_DELEGATE)) {
                            if (!zIsVarArgs && length == 2) {
                                Class<?> cls3 = method.getParameterTypes()[1];
                                z4 = cls3.isAssignableFrom(KProperty.class);
                            }
                        } else if (nameE.equals(OperatorNameConventions.INVOKE)) {
                            // invoke qualifies with any parameter list.
                            z4 = true;
                        } else if (nameE.equals(OperatorNameConventions.CONTAINS)) {
                            // contains needs one non-vararg parameter and a primitive boolean
                            // return; a method returning boxed Boolean fails, since the check
                            // compares with Boolean.TYPE.
                            z4 = length == 1 && !zIsVarArgs && Intrinsics.areEqual(method.getReturnType(), Boolean.TYPE);
                        } else if (nameE.equals(OperatorNameConventions.ITERATOR)) {
                            z4 = length == 0;
                        } else if (nameE.equals(OperatorNameConventions.NEXT)) {
                            z4 = length == 0;
                        } else if (nameE.equals(OperatorNameConventions.HAS_NEXT)) {
                            z4 = length == 0 && Intrinsics.areEqual(method.getReturnType(), Boolean.TYPE);
                        } else if (nameE.equals(OperatorNameConventions.EQUALS)) {
                            // equals qualifies only with a single parameter declared exactly as
                            // Object, not a narrower type.
                            z4 = length == 1 && Intrinsics.areEqual(method.getParameterTypes()[0], Object.class);
                        } else if (nameE.equals(OperatorNameConventions.COMPARE_TO)) {
                            z4 = Intrinsics.areEqual(method.getReturnType(), Integer.TYPE) && length == 1 && !zIsVarArgs;
                        } else if (OperatorNameConventions.BINARY_OPERATION_NAMES.contains(nameE)) {
                            z4 = length == 1 && !zIsVarArgs;
                        } else if (OperatorNameConventions.UNARY_OPERATION_NAMES.contains(nameE)) {
                            z4 = length == 0;
                        } else if (nameE.equals(OperatorNameConventions.INC) || nameE.equals(OperatorNameConventions.DEC)) {
                            // inc and dec qualify when the return type can be assigned to the
                            // declaring class, such as returning the same class.
                            z4 = method.getDeclaringClass().isAssignableFrom(method.getReturnType());
                        } else if (OperatorNameConventions.ASSIGNMENT_OPERATIONS.contains(nameE)) {
                            z4 = Intrinsics.areEqual(method.getReturnType(), Void.TYPE) && length == 1 && !zIsVarArgs;
                        } else {
                            // Any other name must be a plain identifier matching the component
                            // pattern, for example component1; special names give false.
                            String strB = nameE.isSpecial() ? null : nameE.getIdentifier();
                            z4 = strB != null && OperatorNameConventions.COMPONENT_REGEX.matches(strB);
                        }
                    }
                    return Boolean.valueOf(z4);
                }
                // Builds the member set of a class. The fast path starts from the Java-derived
                // member map and filters it; otherwise descriptors are read from the declared,
                // member and static scopes.
                case 4: {
                    KClassImpl classHolder = (KClassImpl) this.receiver;
                    Lazy lazyValue = classHolder.getData();
                    if (ReflectionFlags.useJavaReflection && !ReflectionFlags.useDescriptorsOnly
                            && !ReflectionFlags.requiresDescriptor(classHolder)) {
                        Function0 membersProvider = ((MembersHolder) lazyValue.getValue()).javaMembers;
                        Map map = (Map) membersProvider.invoke();
                        Class javaClass = JvmClassMappingKt.getJavaClass(classHolder);
                        // A class carrying the Metadata annotation counts as compiled from Kotlin,
                        // which decides whether synthetic members of static containers are
                        // dropped.
                        boolean isKotlinClass = javaClass.getAnnotation(Metadata.class) != null;
                        int size = map.size();
                        // Sized so the map holds all entries without resizing under the default
                        // load factor: 9 entries give a capacity of 9 / 3 + 9 + 1 = 13.
                        HashMap filtered = new HashMap<>(size >= 3 ? size / 3 + size + 1 : 3);
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            KCallableImpl value = (KCallableImpl) entry.getValue();
                            // Drops a member when it is synthetic with a static container in a
                            // Kotlin class, or package-local to a package other than this class's
                            // package.
                            if (isKotlinClass && MemberChecks.isSynthetic(value) && ((PickerHolder) value).container.isStatic()
                                    || MemberChecks.isPackageLocal(value) && !Intrinsics.areEqual(
                                            value.getContainer().getJClass().getPackage(),
                                            JvmClassMappingKt.getJavaClass(classHolder).getPackage())) {
                                continue;
                            }
                            filtered.put(entry.getKey(), entry.getValue());
                        }
                        Collection values = filtered.values();
                        Iterable declaredMembers = (Iterable) ((KClassImpl.Data) lazyValue.getValue()).getDeclaredMembers();
                        ArrayList accessible = new ArrayList<>();
                        for (Object member : declaredMembers) {
                            // Declared members are kept only when accessible from this class.
                            if (MemberChecks.isAccessibleFrom(classHolder, (KCallableImpl) member)) {
                                accessible.add(member);
                            }
                        }
                        // Result order is the filtered Java members followed by the accessible
                        // declared ones.
                        return CollectionUtils.plus(values, accessible);
                    }
                    // The set builder drops members found in more than one of the declared,
                    // inherited member and static scopes.
                    Set setO = SetsKt.createSetBuilder();
                    setO.addAll(((KClassImpl.Data) lazyValue.getValue()).getDeclaredMembers());
                    setO.addAll(ClassMemberHelper.getMembers(classHolder,
                            classHolder.getDescriptor().getDefaultType().getMemberScope(), MemberBelonginess.INHERITED));
                    MemberScope memberScopeI0 = classHolder.getDescriptor().getStaticScope();
                    setO.addAll(ClassMemberHelper.getMembers(classHolder, memberScopeI0, MemberBelonginess.INHERITED));
                    return SetsKt.build(setO);
                }
                // Builds the declared members of a class. With Java reflection allowed and no
                // companion object it starts from the Java methods, leaving out each one that only
                // acts as an accessor of a property inherited from a supertype, then adds declared
                // properties, static methods, static fields and the enum entry member.
                case 5: {
                    KClassImpl classHolder2 = (KClassImpl) this.receiver;
                    Class cls4 = classHolder2.getJClass();
                    Set setO2 = SetsKt.createSetBuilder();
                    if (!ReflectionFlags.useDescriptorsOnly && !ReflectionFlags.requiresDescriptor(classHolder2)
                            && KClasses.getCompanionObject(classHolder2) == null) {
                        methods:
                        for (Object obj2 : ClassMemberHelper.getJavaMethods(classHolder2)) {
                            MethodHolder methodHolder = (MethodHolder) obj2;
                            // Property names this method could be an accessor for; a method that
                            // yields none is always kept.
                            List listM = PropertiesConventionUtilKt.getPropertyNamesCandidatesByAccessorName(Name.identifier(methodHolder.getName()));
                            if (!listM.isEmpty()) {
                                Iterator it2 = listM.iterator();
                                while (it2.hasNext()) {
                                    String strB2 = ((Name) it2.next()).asString();
                                    Iterable iterableB = classHolder2.getSupertypes();
                                    ArrayList arrayList = new ArrayList();
                                    // Collects, across all supertypes whose classifier is a class,
                                    // the properties named strB2; type-parameter classifiers
                                    // contribute nothing.
                                    for (KType supertype : (Iterable<KType>) iterableB) {
                                        KClassifier classifier = supertype.getClassifier();
                                        KClass kClass;
                                        if (classifier instanceof KClass) {
                                            kClass = (KClass) classifier;
                                        } else {
                                            kClass = null;
                                        }
                                        Iterable key;
                                        if (kClass != null) {
                                            Iterable iterableD = (Iterable) kClass.getMembers();
                                            ArrayList arrayList2 = new ArrayList();
                                            for (Object obj3 : iterableD) {
                                                KCallable classifierMember = (KCallable) obj3;
                                                // Only non-synthetic supertype members that are both
                                                // KProperty and JavaClassMember count, and
                                                // only if no parameter is an extension receiver.
                                                if (classifierMember instanceof KProperty
                                                        && classifierMember instanceof JavaClassMember) {
                                                    KCallableImpl signature = (KCallableImpl) classifierMember;
                                                    if (!MemberChecks.isSynthetic(signature)) {
                                                        List paramHolders = KCallables.getValueParameters(signature);
                                                        boolean hasExtensionReceiver = false;
                                                        if (!paramHolders.isEmpty()) {
                                                            Iterator it4 = paramHolders.iterator();
                                                            while (it4.hasNext()) {
                                                                if (((KParameter) it4.next()).getKind() == KParameter.Kind.EXTENSION_RECEIVER) {
                                                                    hasExtensionReceiver = true;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        if (!hasExtensionReceiver) {
                                                            arrayList2.add(obj3);
                                                        }
                                                    }
                                                }
                                            }
                                            ArrayList arrayList3 = new ArrayList();
                                            key = arrayList3;
                                            for (Object obj4 : arrayList2) {
                                                // Of the filtered supertype properties only those
                                                // whose name equals the candidate name are kept.
                                                if (Intrinsics.areEqual(((KProperty) obj4).getName(), strB2)) {
                                                    arrayList3.add(obj4);
                                                }
                                            }
                                        } else {
                                            key = null;
                                        }
                                        if (key == null) {
                                            key = EmptyList.INSTANCE;
                                        }
                                        CollectionsKt.addAll(arrayList, key);
                                    }
                                    if (!arrayList.isEmpty()) {
                                        Iterator it3 = arrayList.iterator();
                                        while (it3.hasNext()) {
                                            KProperty extensionMember = (KProperty) it3.next();
                                            // A lookup bound to this method and class; it is
                                            // called below with the JVM getter and setter names of
                                            // the property and returns the callables found under
                                            // each name.
                                            MemberLookupFunction lookup = new MemberLookupFunction(methodHolder, classHolder2, (byte) 6);
                                            // Properties backed by a final field are skipped, so
                                            // they can never hide the method.
                                            if (extensionMember instanceof FinalFieldMember) {
                                                continue;
                                            }
                                            Iterator it5 = ((Iterable) lookup.invoke(JvmAbi.getterName(extensionMember.getName())))
                                                    .iterator();
                                            Object obj = null;
                                            while (it5.hasNext()) {
                                                Object next = it5.next();
                                                KCallable getterCandidate = (KCallableImpl) next;
                                                // A getter must take no value parameters and return
                                                // a subtype of the property's type; the first match
                                                // wins.
                                                if (KCallables.getValueParameters(getterCandidate).isEmpty()
                                                        && KTypes.isSubtypeOf(getterCandidate.getReturnType(), extensionMember.getReturnType())) {
                                                    obj = next;
                                                    break;
                                                }
                                            }
                                            KCallableImpl getter = (KCallableImpl) obj;
                                            Iterator it6 = ((Iterable) lookup.invoke(JvmAbi.setterName(extensionMember.getName())))
                                                    .iterator();
                                            Object obj5 = null;
                                            while (it6.hasNext()) {
                                                Object next = it6.next();
                                                KCallable setterCandidate = (KCallableImpl) next;
                                                List arrayListX = KCallables.getValueParameters(setterCandidate);
                                                // A setter must take exactly one value parameter of
                                                // matching type and return Unit; the first match
                                                // wins.
                                                if (arrayListX.size() == 1
                                                        && Intrinsics.areEqual(setterCandidate.getReturnType(), KClassifiers.getStarProjectedType(Reflection.getOrCreateKotlinClass(Unit.class)))
                                                        && MemberChecks.typesMatch(((KParameter) CollectionsKt.single(arrayListX)).getType(),
                                                                extensionMember.getReturnType())) {
                                                    obj5 = next;
                                                    break;
                                                }
                                            }
                                            KCallableImpl setter = (KCallableImpl) obj5;
                                            // Without a matching getter this property cannot hide
                                            // the method.
                                            if (getter == null) {
                                                continue;
                                            }
                                            boolean isMutable = extensionMember instanceof KMutableProperty;
                                            // A read-only property, or a mutable one whose setter
                                            // matches the getter's visibility, hides the method; a
                                            // mutable property with no setter or a differing
                                            // setter visibility is passed over.
                                            if (!isMutable || setter != null
                                                    && setter.getVisibility() == getter.getVisibility()) {
                                                // A read-only property does not hide a method whose
                                                // name starts with set; the next property is tried.
                                                if (!isMutable && StringsKt.startsWith(methodHolder.getName(), "set", false)) {
                                                    continue;
                                                }
                                                // Skips adding the Java method entirely because an
                                                // inherited property already covers it.
                                                continue methods;
                                            }
                                        }
                                    }
                                }
                            }
                            setO2.add(obj2);
                        }
                        Iterator it7 = ClassMemberHelper.getMembers(classHolder2,
                                classHolder2.getDescriptor().getDefaultType().getMemberScope(), MemberBelonginess.DECLARED).iterator();
                        while (it7.hasNext()) {
                            Object next2 = it7.next();
                            // Only properties are taken from the declared descriptor scope here;
                            // functions come from the Java methods above.
                            if ((KCallable) next2 instanceof KProperty) {
                                setO2.add(next2);
                            }
                        }
                        for (Method method2 : cls4.getDeclaredMethods()) {
                            // Static, non-synthetic declared methods are added with no receiver.
                            if (Modifier.isStatic(method2.getModifiers()) && !method2.isSynthetic()) {
                                setO2.add(new MethodHolder(classHolder2, method2, NO_RECEIVER, Kind.STATIC));
                            }
                        }
                        Field[] declaredFields = cls4.getDeclaredFields();
                        for (Field field : declaredFields) {
                            // Enum constants are left out here and represented by the single enum
                            // entry member added below.
                            if (!field.isEnumConstant() && Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                                // A final static field becomes a read-only member and a non-final
                                // one a property member.
                                if (Modifier.isFinal(field.getModifiers())) {
                                    setO2.add(new FinalFieldMember(classHolder2, field, NO_RECEIVER, Kind.STATIC));
                                } else {
                                    setO2.add(new PropertyDescriptor(classHolder2, field, NO_RECEIVER, Kind.STATIC));
                                }
                            }
                        }
                        if (cls4.isEnum()) {
                            setO2.add(new EnumEntryMember(classHolder2));
                        }
                    } else {
                        // Descriptor path: declared members from the member scope and the static
                        // scope only.
                        setO2.addAll(ClassMemberHelper.getMembers(classHolder2,
                                classHolder2.getDescriptor().getDefaultType().getMemberScope(), MemberBelonginess.DECLARED));
                        MemberScope memberScopeI02 = classHolder2.getDescriptor().getStaticScope();
                        setO2.addAll(ClassMemberHelper.getMembers(classHolder2, memberScopeI02, MemberBelonginess.DECLARED));
                    }
                    return SetsKt.build(setO2);
                }
                // The listener is held weakly; once it has been collected the call does nothing.
                case 6: {
                    Owner listener = ((WeakOwner) this.receiver).ref.get();
                    if (listener != null) {
                        listener.update();
                    }
                    return Unit.INSTANCE;
                }
                // Opens the workout time dialog only when the screen state is normal; any other
                // state leaves the call without effect.
                case 7: {
                    LogWorkoutActivity logWorkoutActivity = (LogWorkoutActivity) this.receiver;
                    WorkoutEvent workoutEvent = logWorkoutActivity.getViewModel().getState().getValue();
                    if (workoutEvent instanceof NormalState) {
                        ObjectPair objectPair = ((NormalState) workoutEvent).workoutDates;
                        long time = ((Date) objectPair.first).getTime();
                        Date date = (Date) objectPair.second;
                        // An open workout with no end date is passed as end time -1.
                        long endTime = date != null ? date.getTime() : -1L;
                        TimerDialogFragment timerDialogFragment = new TimerDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putLong("keyStartTime", time);
                        bundle.putLong("keyEndTime", endTime);
                        bundle.putBoolean("keyShowAutomaticTimerSwitch", true);
                        timerDialogFragment.setArguments(bundle);
                        // The dialog reports back through this callback bound to the activity.
                        timerDialogFragment.host = new ActivityTimerCallback(logWorkoutActivity, (byte) 5);
                        timerDialogFragment.show(logWorkoutActivity.getSupportFragmentManager(), "AdjustWorkoutTimeDialog");
                    }
                    return Unit.INSTANCE;
                }
                // Plays the finish-workout effect on the action button for two seconds; throws
                // UninitializedPropertyAccessException if the view binding is not set.
                case 8: {
                    LogWorkoutFragment logWorkoutFragment = (LogWorkoutFragment) this.receiver;
                    FinishWorkoutOption finishWorkoutOption = FinishWorkoutOption.finishWorkout;
                    WorkoutLogController workoutLogBinding = logWorkoutFragment.binding;
                    if (workoutLogBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialButton materialButton = (MaterialButton) workoutLogBinding.actionButton;
                    ViewUtil.playEffect(finishWorkoutOption, materialButton, AppUtils3.toDurationFromInt(2, DurationUnit.SECONDS), 2);
                    return Unit.INSTANCE;
                }
                // Same as the activity branch, but the callback is bound to the fragment and the
                // dialog is shown through the parent fragment manager.
                case 9: {
                    LogWorkoutFragment logWorkoutFragment2 = (LogWorkoutFragment) this.receiver;
                    WorkoutEvent workoutEvent2 = logWorkoutFragment2.getViewModel().getState().getValue();
                    if (workoutEvent2 instanceof NormalState) {
                        ObjectPair objectPair2 = ((NormalState) workoutEvent2).workoutDates;
                        long time2 = ((Date) objectPair2.first).getTime();
                        Date date2 = (Date) objectPair2.second;
                        long endTime2 = date2 != null ? date2.getTime() : -1L;
                        TimerDialogFragment timerDialogFragment2 = new TimerDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putLong("keyStartTime", time2);
                        bundle.putLong("keyEndTime", endTime2);
                        bundle.putBoolean("keyShowAutomaticTimerSwitch", true);
                        timerDialogFragment2.setArguments(bundle);
                        timerDialogFragment2.host = new FragmentTimerCallback(logWorkoutFragment2, (byte) 2);
                        timerDialogFragment2.show(logWorkoutFragment2.getParentFragmentManager(), "AdjustWorkoutTimeDialog");
                    }
                    return Unit.INSTANCE;
                }
                // Looks up the stored workout whose id equals the current workout's id, using the
                // first match, and writes to it; throws UninitializedPropertyAccessException if no
                // workout is loaded yet.
                case 10: {
                    LogWorkoutViewModel workoutLogPresenter = (LogWorkoutViewModel) this.receiver;
                    WorkoutTimerStore workoutTimerStore = workoutLogPresenter.store;
                    Workout workoutRecord = workoutLogPresenter.workout;
                    if (workoutRecord == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workout");
                        throw null;
                    }
                    String workoutId = workoutRecord.id;
                    LocalStore realmStore = workoutTimerStore.realmStore;
                    // The id is passed as a bound query argument in place of $0 rather than joined
                    // into the query text.
                    WorkoutRealm workoutRealm = (WorkoutRealm) realmStore.query(
                            Reflection.getOrCreateKotlinClass(WorkoutRealm.class), "id == $0",
                            new Object[] {workoutId}).first().find();
                    // When no stored workout matches, nothing is written and no change is
                    // announced.
                    if (workoutRealm != null) {
                        realmStore.write(new RealmWriteAction(workoutRealm, (byte) 0));
                        // Emitted only after write returns, that is after the write has
                        // finished.
                        WorkoutTimerStore.eventBus.emit(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
                // Starts a presenter job in the view model's scope, so it is cancelled when the
                // view model is cleared.
                case 11: {
                    LogWorkoutViewModel workoutLogPresenter2 = (LogWorkoutViewModel) this.receiver;
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(workoutLogPresenter2), null, null,
                            new PresenterJob(workoutLogPresenter2, null, (byte) 2), 3);
                    return Unit.INSTANCE;
                }
                // Builds the argument array for calling a callable through its default-argument
                // form: one slot per parameter, a continuation slot when suspending, and a marker
                // slot for hidden constructors. Bit-mask ints and a last slot left null follow.
                case 12: {
                    KCallableImpl callable = (KCallableImpl) this.receiver;
                    List parameters = callable.getParameters();
                    int constructorMarker;
                    // The extra marker slot applies only to constructors whose underlying Java
                    // constructor is hidden.
                    if (callable.getDescriptor() instanceof ConstructorDescriptor) {
                        Member member = callable.getCaller().getMember();
                        Constructor constructor;
                        if (member instanceof Constructor) {
                            constructor = (Constructor) member;
                        } else {
                            constructor = null;
                        }
                        if (constructor != null && MemberChecks.isHiddenConstructor(constructor)) {
                            constructorMarker = 1;
                        } else {
                            constructorMarker = 0;
                        }
                    } else {
                        constructorMarker = 0;
                    }
                    // Example: a non-suspend member function with its instance parameter and two
                    // value parameters gives 0 + 3 + 0 = 3.
                    int size = (callable.isSuspend() ? 1 : 0) + parameters.size() + constructorMarker;
                    int valueCount = 0;
                    if (!parameters.isEmpty()) {
                        Iterator it8 = parameters.iterator();
                        while (it8.hasNext()) {
                            KParameter parameter = (KParameter) it8.next();
                            // Only value and context parameters take a mask bit; the instance and
                            // extension receivers do not. The check throws if the count ever wraps
                            // past Integer.MAX_VALUE.
                            if ((parameter.getKind() == KParameter.Kind.VALUE || parameter.getKind() == KParameter.Kind.CONTEXT)
                                    && ++valueCount < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // One int bit mask per 32 parameters.
                    int maskCount = (valueCount + constructorMarker + 31) / 32;
                    // Continuing the example: 2 value parameters give (2 + 31) / 32 = 1 mask, so
                    // the array length is 3 + 1 + 1 = 5; 33 value parameters would need 2 masks.
                    Object[] arguments = new Object[size + maskCount + 1];
                    for (KParameter param : (List<KParameter>) parameters) {
                        // Optional parameters get the default value of their Java type as a
                        // placeholder, except inline-class types, which keep null.
                        if (param.isOptional() && !UtilKt.isInlineClassType(param.getType())) {
                            int index = param.getIndex();
                            KType parameterType = param.getType();
                            Type type;
                            if (parameterType instanceof KTypeImpl) {
                                Function0 provider = ((KTypeImpl) parameterType)::getJavaType;
                                if (provider != null) {
                                    type = (Type) provider.invoke();
                                } else {
                                    type = null;
                                }
                                // Falls back to the general reflection mapping when the KTypeImpl
                                // yields no Java type.
                                if (type == null) {
                                    type = ReflectJvmMapping.getJavaType(parameterType);
                                }
                            } else {
                                type = ReflectJvmMapping.getJavaType(parameterType);
                            }
                            arguments[index] = UtilKt.defaultPrimitiveValue(type);
                        } else if (param.isVararg()) {
                            // A vararg parameter that is not optional gets an empty array of its
                            // element type.
                            arguments[param.getIndex()] = MemberChecks.defaultEmptyArray(param.getType());
                        }
                    }
                    for (int i = 0; i < maskCount; i++) {
                        // All mask bits start cleared (boxed 0); the slot after the masks stays
                        // null.
                        arguments[size + i] = 0;
                    }
                    return arguments;
                }
                // Shuts down a connection session: cancels its coroutine scope first, so no
                // coroutine keeps using the connection, then stops the session and closes the
                // connection.
                default: {
                    ConnectionSession connectionSession = (ConnectionSession) this.receiver;
                    CoroutineScope coroutineScope = connectionSession.coroutineScope;
                    // An unset scope throws before anything is stopped; an unset manager throws
                    // after cancelling and stopping, leaving the connection open.
                    if (coroutineScope == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                        throw null;
                    }
                    kotlinx.coroutines.CoroutineScopeKt.cancel(coroutineScope, null);
                    connectionSession.stopSession();
                    ConnectionManager connectionManager = connectionSession.connectionManager;
                    if (connectionManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("connectionManager");
                        throw null;
                    }
                    connectionManager.connection.close();
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the given throwable as is: T is erased at run time, so the cast does nothing and
     * checked exceptions pass without being declared. The RuntimeException return type only lets
     * callers write throw sneakyThrow(x); it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
