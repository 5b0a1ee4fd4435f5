package unnamed;

import java.util.List;

public abstract class AbstractKotlinType implements Annotated, TypeMarker {
    /**
     * Cached hash. 0 means not yet computed, so a hash that really is 0 is recomputed on every
     * call.
     */
    public int hash;

    public ClassMemberScope createCapturedScope() {
        return ScopeFactory.a(ScopeKind.CAPTURED_TYPE_SCOPE, true, new String[0]);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof AbstractKotlinType) {
            final AbstractKotlinType abstractKotlinType = (AbstractKotlinType)o;
            // Nullability must match before the unwrapped types are compared.
            if (this.isMarkedNullable() == abstractKotlinType.isMarkedNullable()) {
                return TypeEquality.Q(RealmObjectFactory.G, this.unwrapType(), abstractKotlinType.unwrapType());
            }
        }
        return false;
    }

    public List getArguments() {
        return CollectionsHolder.s;
    }

    @Override
    public final ItemList getAnnotations() {
        return AnnotationsHelper.a(this.getAttributes());
    }

    public AnnotationSet getAttributes() {
        AnnotationSet.t.getClass();
        return AnnotationSet.u;
    }

    @Override
    public final int hashCode() {
        final int hash = this.hash;
        if (hash != 0) {
            return hash;
        }
        int hash2;
        // When T(this) holds, Object's identity hash is used instead of the structural one.
        if (CoroutineLauncher.T(this)) {
            hash2 = super.hashCode();
        }
        else {
            // Combines constructor, arguments and nullability with factor 31. Nullability is part
            // of both this hash and equals.
            hash2 = (this.getTypeConstructor().hashCode() * 31 + this.getArguments().hashCode()) * 31 + (this.isMarkedNullable() ? 1 : 0);
        }
        return this.hash = hash2;
    }

    public AbstractKotlinType substitute(final TypeSubstitutor typeSubstitutor) {
        return this;
    }

    public abstract TypeConstructor getTypeConstructor();

    public abstract boolean isMarkedNullable();

    public abstract UnwrappedType unwrapType();
}
