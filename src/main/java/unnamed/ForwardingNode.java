/*
 * Wraps another TypeSubstitutor and forwards its queries to it, with the kind byte choosing
 * between two variants. Kind 0 forwards approximateCaptured to the delegate, always answers true
 * for approximateContravariant, and rewraps each non-null projection from get through
 * EmptyIterable.wrapProjection. Every other kind takes both flags from the superclass and returns
 * the delegate's projection unchanged. filter, isEmpty and prepareType forward to the delegate for
 * every kind, so only the two flags and get differ between variants.
 */
package unnamed;

public final class ForwardingNode extends TypeSubstitutor {
    public final byte kind;
    public final TypeSubstitutor delegate;

    public ForwardingNode(TypeSubstitutor substitutor, byte b10) {
        super();
        this.kind = b10;
        this.delegate = substitutor;
    }

    @Override
    public boolean approximateCaptured() {
        switch (kind) {
            case 0:
                return delegate.approximateCaptured();
            default:
                return super.approximateCaptured();
        }
    }

    @Override
    public boolean approximateContravariant() {
        switch (kind) {
            case 0:
                return true;
            default:
                return super.approximateContravariant();
        }
    }

    @Override
    public final ItemList filter(ItemList itemList) {
        byte b10 = kind;
        TypeSubstitutor substitutor = delegate;
        // Calling getClass acts as a null check: a null list throws NullPointerException before
        // anything is forwarded.
        itemList.getClass();
        switch (b10) {
            case 0:
                return substitutor.filter(itemList);
            default:
                return substitutor.filter(itemList);
        }
    }

    @Override
    public final TypeProjectionRef get(AbstractKotlinType abstractKotlinType) {
        byte b10 = kind;
        TypeSubstitutor substitutor = delegate;
        switch (b10) {
            case 0:
                TypeProjectionRef projection = substitutor.get(abstractKotlinType);
                TypeProjectionRef result = null;
                // A null projection from the delegate is returned as null without wrapping.
                if (projection != null) {
                    ClassifierRef classifier = abstractKotlinType.getTypeConstructor().getDescriptor();
                    // When the type's classifier is not a type variable, wrapProjection receives
                    // null in its place.
                    if (!(classifier instanceof TypeVariableRef)) {
                        classifier = null;
                    }
                    result = EmptyIterable.wrapProjection(projection, (TypeVariableRef) classifier);
                }
                return result;
            default:
                return substitutor.get(abstractKotlinType);
        }
    }

    @Override
    public final boolean isEmpty() {
        byte b10 = kind;
        TypeSubstitutor substitutor = delegate;
        switch (b10) {
            case 0:
                return substitutor.isEmpty();
            default:
                return substitutor.isEmpty();
        }
    }

    @Override
    public final AbstractKotlinType prepareType(AbstractKotlinType abstractKotlinType, TypeVariance variance) {
        byte b10 = kind;
        TypeSubstitutor substitutor = delegate;
        // Both arguments are null-checked through getClass, so a null type or variance throws
        // before the delegate is called.
        abstractKotlinType.getClass();
        variance.getClass();
        switch (b10) {
            case 0:
                return substitutor.prepareType(abstractKotlinType, variance);
            default:
                return substitutor.prepareType(abstractKotlinType, variance);
        }
    }
}
