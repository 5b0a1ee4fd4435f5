/*
 * Represents a type by a lower and an upper bound, and answers most queries (classifier, scope,
 * Kotlin class, arguments, nullability) from the lower bound. Nullability changes are applied to
 * both bounds. When the two results are equal, that single type is returned instead of a new
 * flexible one. It never reports itself as simple, as an error type or as definitely not null.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FlexibleType extends KotlinTypeBase {
    public final KotlinTypeBase lowerBound;
    /**
     * isMarkedNullable returns this field, while isNullable asks the lower bound, so the two can
     * differ.
     */
    public final boolean markedNullable;
    public final KotlinTypeBase upperBound;

    public FlexibleType(KotlinTypeBase lowerBound, KotlinTypeBase upperBound, boolean markedNullable, Function0 attributesMapper) {
        super(attributesMapper);
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.markedNullable = markedNullable;
    }

    @Override
    public final TypeClassifier getClassifier() {
        TypeClassifier A = this.lowerBound.getClassifier();
        // A KClass classifier is replaced by the factory's entry for the class that
        // AppUtils2.toBoxedClass returns; any other classifier passes through unchanged.
        boolean z = A instanceof KClass;
        if (z) {
            Class<?> javaClass = AppUtils2.toBoxedClass((KClass) A);
            A = KClasses.factory.getOrCreate(javaClass);
        }
        return A;
    }

    @Override
    public final LazyValue getLazyScope() {
        return this.lowerBound.getLazyScope();
    }

    @Override
    public final KClass getKotlinClass() {
        return this.lowerBound.getKotlinClass();
    }

    @Override
    public final boolean isSimpleType() {
        return false;
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.markedNullable;
    }

    @Override
    public final boolean isErrorType() {
        return false;
    }

    @Override
    public final KotlinTypeBase getLowerBound() {
        return this.lowerBound;
    }

    @Override
    public final KotlinTypeBase withNullability(boolean newNullability) {
        KotlinTypeBase lowerBound = this.lowerBound.withNullability(newNullability);
        KotlinTypeBase upperBound = this.upperBound.withNullability(newNullability);
        // If both bounds turn into the same type, the result collapses to that single type.
        if (lowerBound.equals(upperBound)) {
            return lowerBound;
        }
        // The copy gets a null attributes mapper and keeps this instance's markedNullable flag.
        return new FlexibleType(lowerBound, upperBound, this.markedNullable, null);
    }

    @Override
    public final KotlinTypeBase makeNullableAsSpecified(boolean newNullability) {
        KotlinTypeBase lowerBound = this.lowerBound.makeNullableAsSpecified(newNullability);
        KotlinTypeBase upperBound = this.upperBound.makeNullableAsSpecified(newNullability);
        // Same collapse rule as withNullability, here applied after makeNullableAsSpecified on
        // each bound.
        if (lowerBound.equals(upperBound)) {
            return lowerBound;
        }
        return new FlexibleType(lowerBound, upperBound, this.markedNullable, null);
    }

    @Override
    public final KotlinTypeBase getUpperBound() {
        return this.upperBound;
    }

    @Override
    public final boolean isNullable() {
        return this.lowerBound.isNullable();
    }

    @Override
    public final boolean isDefinitelyNotNull() {
        return false;
    }

    @Override
    public final AnnotationList getAnnotations() {
        return null;
    }

    @Override
    public final List getArguments() {
        return this.lowerBound.getArguments();
    }
}
