/*
 * Describes a type parameter built from a proto entry. Name, variance and the reified flag are
 * read once in the constructor. Annotations and upper bounds are resolved later, when asked for,
 * through the context's storage, bound context and type resolver.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LazyTypeParameter extends LazyTypeParameterBase {
    public final LazyAnnotationSet annotations;
    public final FragmentTimerBinding context;
    public final ExerciseProto proto;

    public LazyTypeParameter(FragmentTimerBinding context, ExerciseProto proto, int index) {
        Storage storage = (Storage)((ResolverComponents)context.components).storage;
        DeclarationOwner owner = (DeclarationOwner)context.owner;
        SourceInfo source = SourceInfos.NONE;
        Identifier name = MathUtils.identifierFor((NameTable)context.names, proto.name);
        DeclaredVariance declaredVariance = proto.variance;
        VarianceKind variance;
        // The mapping follows the declaration order of DeclaredVariance, so ordinal 0 means IN and
        // 1 means OUT; reordering that enum silently swaps them.
        switch (declaredVariance.ordinal()) {
            case 1 -> variance = VarianceKind.OUT_VARIANCE;
            case 0 -> variance = VarianceKind.IN_VARIANCE;
            case 2 -> variance = VarianceKind.INVARIANT;
            default -> {
                DispatchFunction2.throwNoWhenBranch();
                // Ends this branch for the compiler so that variance is definitely assigned before
                // super.
                throw null;
            }
        }

        // Fields are assigned only after super returns.
        super(index, source, owner, storage, name, variance, proto.reified);
        this.context = context;
        this.proto = proto;
        // Annotations are not loaded here; the set built over storage and the lambda on this
        // defers that work.
        this.annotations = new LazyAnnotationSet(storage, new DispatchLambda(this, (byte) 21));
    }

    @Override
    public final AnnotationSet getAnnotations() {
        return this.annotations;
    }

    @Override
    public final List getUpperBounds() {
        // Bounds are recomputed and re-resolved on every call, with no caching.
        FragmentTimerBinding context = this.context;
        SubtitleOutput boundContext = (SubtitleOutput)context.boundContext;
        List bounds = LocationFilter.upperBoundsOf(this.proto, boundContext);
        if (bounds.isEmpty()) {
            // No declared bounds: fall back to the single default bound.
            return FlowUtils.singletonList(TypeDefaults.forDescriptor(this).defaultBound());
        } else {
            LoginBinding resolver = (LoginBinding)context.typeResolver;
            ArrayList resolved = new ArrayList(IterableSizes.sizeOrDefault(bounds, 10));
            Iterator iterator = bounds.iterator();

            while(iterator.hasNext()) {
                // Each bound is resolved in declared order, so the result keeps the proto's order.
                resolved.add(resolver.resolveType((TypeReference)iterator.next()));
            }

            return resolved;
        }
    }
}
