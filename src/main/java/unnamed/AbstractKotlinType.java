/*
 * Base for Kotlin reflection type objects that defines equality and hashing from three subclass
 * hooks: the type constructor, the nullability mark and the unwrapped type. Equality checks
 * nullability first and then hands both unwrapped types to the library's strict equality checker.
 * The hash combines constructor, arguments and nullability and is cached in a field. Arguments,
 * attributes, the captured scope and substitution have neutral defaults (an empty list, empty
 * attributes, an error scope, the type itself) that subclasses may override.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.AbstractStrictEqualityTypeChecker;
import kotlin.reflect.jvm.internal.impl.types.AnnotationsTypeAttributeKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public abstract class AbstractKotlinType implements kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated, kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker {
    /**
     * Cached hash; 0 means not yet computed, so a type whose computed hash is 0 recomputes it on
     * every call.
     */
    public int hash;

    /**
     * Default gives an error scope of the captured-type kind rather than a real member scope.
     */
    public MemberScope createCapturedScope() {
        return ErrorUtils.createErrorScope(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true, new String[0]);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof AbstractKotlinType) {
            final AbstractKotlinType abstractKotlinType = (AbstractKotlinType)o;
            // Types that differ only in the nullability mark are never equal, and the strict
            // checker is skipped for them.
            if (this.isMarkedNullable() == abstractKotlinType.isMarkedNullable()) {
                return AbstractStrictEqualityTypeChecker.INSTANCE.strictEqualTypes(SimpleClassicTypeSystemContext.INSTANCE, this.unwrapType(), abstractKotlinType.unwrapType());
            }
        }
        return false;
    }

    public List getArguments() {
        return CollectionsHolder.EMPTY;
    }

    @Override
    public final Annotations getAnnotations() {
        return AnnotationsTypeAttributeKt.getAnnotations(this.getAttributes());
    }

    public TypeAttributes getAttributes() {
        TypeAttributes.Companion.getClass();
        return TypeAttributes.Companion.getEmpty();
    }

    @Override
    public final int hashCode() {
        final int hash = this.hash;
        if (hash != 0) {
            return hash;
        }
        int hash2;
        // Error types use Object's identity hash; others use a 31-based mix. Example: constructor
        // hash 7, arguments hash 1 and nullable give (7*31+1)*31+1 = 6759.
        if (KotlinTypeKt.isError(this.unwrapType())) {
            hash2 = super.hashCode();
        }
        else {
            hash2 = (this.getTypeConstructor().hashCode() * 31 + this.getArguments().hashCode()) * 31 + (this.isMarkedNullable() ? 1 : 0);
        }
        return this.hash = hash2;
    }

    /**
     * Default substitution returns this unchanged, whatever the substitutor holds.
     */
    public AbstractKotlinType substitute(final TypeSubstitutor typeSubstitutor) {
        return this;
    }

    public abstract TypeConstructor getTypeConstructor();

    public abstract boolean isMarkedNullable();

    public abstract UnwrappedType unwrapType();
}
