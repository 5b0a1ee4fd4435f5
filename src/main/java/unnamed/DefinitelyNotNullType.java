/*
 * Wraps a type node to mark it as definitely non-null, printed as "T & Any". Refining the node or
 * replacing its delegate builds a new wrapper with the same nullable flag. Making it nullable
 * returns the delegate's nullable form and drops the wrapper. It counts as special only when the
 * delegate's constructor is declared by a TypeVariableRef.
 */
package unnamed;

public final class DefinitelyNotNullType extends AbstractType implements TypeOps, TypeRefinement {
    public final TypeNode delegate;
    public final boolean nullable;

    public DefinitelyNotNullType(TypeNode original, boolean nullable) {
        this.delegate = original;
        this.nullable = nullable;
    }

    @Override public final boolean isFlexible() { return false; }

    @Override public final TypeNode getOriginal() { return this.delegate; }

    @Override
    public final SimpleType materialize(AbstractKotlinType kotlinType) {
        // Ignores the delegate and passes the given type's unwrapped form, with this wrapper's
        // flag, to makeNotNull.
        return DictionaryAccessor.makeNotNull(kotlinType.unwrapType(), this.nullable);
    }

    @Override
    public final SimpleType refineSelf(TypeRefiner typeRefiner) {
        // Returns a new wrapper around the refined delegate.
        return refine(typeRefiner);
    }

    @Override public final TypeNode makeNullableAsSpecified(boolean newNullability) {
        // A request for a nullable type returns the delegate made nullable, without the wrapper,
        // while false returns this unchanged.
        if (newNullability) {
            return this.delegate.makeNullableAsSpecified(newNullability);
        }
        return this;
    }

    @Override
    public final TypeNode refine(TypeRefiner typeRefiner) {
        return new DefinitelyNotNullType(this.delegate.refine(typeRefiner), nullable);
    }

    @Override
    public final AbstractType replaceDelegate(TypeNode typeNode) {
        return new DefinitelyNotNullType(typeNode, nullable);
    }


    @Override public final String toString() {
        return this.delegate + " & Any";
    }
    @Override public final boolean isSpecialType() {
        AbstractKotlinType type = this.delegate;
        type.getTypeConstructor();
        // True only when the declaration descriptor is a TypeVariableRef, and any other descriptor
        // gives false.
        if (type.getTypeConstructor().getDeclarationDescriptor() instanceof TypeVariableRef) {
            return true;
        }
        return false;
    }
}
