/*
 * Member scope of the class held by classDescriptor. It lists function and property names from the
 * member index plus those that the parent scope and the supertype walk contribute. For enum
 * classes it also adds the synthetic values, valueOf and entries members. Function lookups merge
 * supertype members with the current result through OverrideResolver, using the checker from the
 * context's components. When the result is empty, supertype members are first grouped by the
 * member that flattenSingleChildren maps them to, and each group is resolved on its own.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class MemberScopeImpl extends BaseMemberScope {

    public static final int DEFAULT_VALUE;

    public final JavaClassWrapper classDescriptor;
    public final LazyClassRef classId;

    static {
        DEFAULT_VALUE = 0;
    }

    public MemberScopeImpl(ResolutionContext c, JavaClassWrapper classDescriptor, LazyClassRef classId) {
        super(c, null);
        this.classDescriptor = classDescriptor;
        this.classId = classId;
    }

    /** For members of kind 2, follows the overridden members down to the single original member. */
    public static MemberRef flattenSingleChildren(MemberRef group) {
        // Members of any other kind are their own key. For kind 2, each overridden member is
        // flattened recursively and duplicates collapse through a set. The remaining list goes to
        // CollectionUtils.single, so two members overriding the same original reduce to that
        // original.
        if (group.getKind() != 2) {
            return group;
        }
        Collection children = group.getOverridden();
        ArrayList flattened = new ArrayList<>(IterableUtils.sizeOrDefault(children, 10));
        for (Object child : children) {
            flattened.add(flattenSingleChildren((MemberRef) child));
        }
        return (MemberRef) CollectionUtils.single(CollectionUtils.toList(CollectionUtils.toMutableSet(flattened)));
    }

    @Override
    public final ClassifierRef getContributedClassifier(MemberName name, LookupReason location) {
        // This scope contributes no classifiers; every lookup yields null.
        return null;
    }

    @Override
    public final Set getFunctionNames(KindFilter kindFilter, Function1 nameFilter) {
        // Starts from the member index's method names, placed in a mutable set so the names below
        // can be added.
        Set names = CollectionUtils.toMutableSet((Iterable) ((MemberIndex) memberIndex.invoke()).getMethodNames());
        LazyClassRef classId = this.classId;
        // Adds the parent scope's function names for classId; with no parent scope, an empty set
        // is added instead.
        ParentScope parentScope = ScopeLookupUtils.findParentScope(classId);
        Set parentNames;
        if (parentScope != null) {
            parentNames = parentScope.getFunctionNames();
        } else {
            parentNames = null;
        }
        names.addAll((Collection) (parentNames == null ? EmptySetHolder.INSTANCE : parentNames));
        // Enum classes also get the synthetic values and valueOf names.
        if (this.classDescriptor.jClass.isEnum()) {
            names.addAll(SetUtils.setOf(new MemberName[]{EnumMemberNames.VALUES, EnumMemberNames.VALUE_OF}));
        }
        ResolutionContext context = this.context;
        DefaultSyntheticProvider syntheticProvider = (DefaultSyntheticProvider) (SyntheticProvider) ((ComponentsHolder) context.components).syntheticProvider;
        names.addAll(new ArrayList<>());
        return names;
    }

    @Override
    public final void addSyntheticFunctions(MemberName name, ArrayList result) {
        ResolutionContext context = this.context;
        DefaultSyntheticProvider syntheticProvider = (DefaultSyntheticProvider) (SyntheticProvider) ((ComponentsHolder) context.components).syntheticProvider;
    }

    @Override
    public final MemberIndex computeNestedClasses() {
        // Builds the member index over classDescriptor, filtered by
        // MemberNameFunction.INDEX_FILTER.
        return new ClassMemberIndex(this.classDescriptor, MemberNameFunction.INDEX_FILTER);
    }

    @Override
    public final void addEnumEntries(LinkedHashSet result, MemberName name) {
        LazyClassRef c = this.classId;
        ParentScope parentScope = ScopeLookupUtils.findParentScope(c);
        // The parent scope's functions named name, looked up for super members, are resolved
        // against what result already holds, and the outcome is appended.
        result.addAll(OverrideResolver.resolveOverrides(name,
                (Collection) (parentScope == null ? EmptySetHolder.INSTANCE : CollectionUtils.toSet((Iterable) parentScope.getContributedFunctions(name, LookupReason.WHEN_GET_SUPER_MEMBERS))),
                result, c, ((CheckerProviderImpl) (CheckerProvider) ((ComponentsHolder) context.components).checkerProvider).checker));
        // For enum classes, a name matching values or valueOf adds that synthetic function as
        // well.
        if (this.classDescriptor.jClass.isEnum()) {
            if (name.equals(EnumMemberNames.VALUES)) {
                result.add(EnumMembers.valuesFunction(c));
                return;
            }
            if (name.equals(EnumMemberNames.VALUE_OF)) {
                result.add(EnumMembers.valueOfFunction(c));
            }
        }
    }

    @Override
    public final void addInheritedFunctions(MemberName name, ArrayList result) {
        LinkedHashSet allResolvedGroups = new LinkedHashSet<>();
        ScopeLookup lookup = new ScopeLookup(name, (byte) 20);
        LazyClassRef classId = this.classId;
        // Depth-first walk over the supertypes starting at classId; SupertypeCollector is given
        // allResolvedGroups to fill, using a ScopeLookup for name with kind byte 20.
        GraphUtils.dfs(SetUtils.singletonOf(classId), Neighbors.SUPERTYPES, new SupertypeCollector(classId, allResolvedGroups, lookup));
        // Whether result held anything on entry chooses the strategy; a non-empty result has all
        // supertype members resolved against it at once.
        boolean empty = result.isEmpty();
        ResolutionContext context = this.context;
        if (!empty) {
            result.addAll(OverrideResolver.resolveOverrides(name, allResolvedGroups, result, classId,
                    ((CheckerProviderImpl) (CheckerProvider) ((ComponentsHolder) context.components).checkerProvider).checker));
        } else {
            // Resolve overrides separately for each group of members sharing the same original member.
            LinkedHashMap groups = new LinkedHashMap<>();
            // Keys come from flattenSingleChildren, and LinkedHashMap keeps first-seen order. For
            // example, two supertype members overriding the same original share one list and are
            // resolved together.
            for (Object group : allResolvedGroups) {
                MemberRef flatGroup = flattenSingleChildren((MemberRef) group);
                Object members = groups.get(flatGroup);
                if (members == null) {
                    members = new ArrayList<>();
                    groups.put(flatGroup, members);
                }
                ((List) members).add(group);
            }
            // Results are gathered apart and added only after the loop, so every group is resolved
            // against the same, still empty, result.
            ArrayList result2 = new ArrayList<>();
            for (Object entry : groups.entrySet()) {
                CollectionsAddUtils.addAll(result2, OverrideResolver.resolveOverrides(name, (Collection) ((Map.Entry) entry).getValue(), result, classId,
                        ((CheckerProviderImpl) (CheckerProvider) ((ComponentsHolder) context.components).checkerProvider).checker));
            }
            result.addAll(result2);
        }
        // For enum classes, the name entries also adds the entries property when EnumMembers
        // supplies one; a null is skipped.
        if (this.classDescriptor.jClass.isEnum() && name.equals(EnumMemberNames.ENTRIES)) {
            PropertyRef entries = EnumMembers.entriesProperty(classId);
            if (entries != null) {
                result.add(entries);
            }
        }
    }

    @Override
    public final Set getPropertyNames(KindFilter kindFilter) {
        // Property names start from the member index's field names, then take what the supertype
        // walk adds with PROPERTY_NAMES.
        Set functionNames = CollectionUtils.toMutableSet((Iterable) ((MemberIndex) memberIndex.invoke()).getFieldNames());
        MemberNameFunction propertyNames = MemberNameFunction.PROPERTY_NAMES;
        LazyClassRef classId = this.classId;
        GraphUtils.dfs(SetUtils.singletonOf(classId), Neighbors.SUPERTYPES, new SupertypeCollector(classId, functionNames, propertyNames));
        if (this.classDescriptor.jClass.isEnum()) {
            functionNames.add(EnumMemberNames.ENTRIES);
        }
        return functionNames;
    }

    @Override
    public final DeclarationRef getOwnerClass() {
        return this.classId;
    }
}
