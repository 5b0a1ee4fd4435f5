/*
 * Describes the setter of a property. It takes its annotations, identity and hash from that
 * property and hands invocation to the property's set. Two SetterDescriptorInitializer variants, 0
 * and 1, build the parameters and the backing field lazily on first use.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class SetterDescriptor extends CallableDescriptorBase implements StateCallback, Accessor {
    public final LazyValue parameters;
    public final LazyValue backingField;
    public final PropertyDescriptor property;

    public SetterDescriptor(PropertyDescriptor propertyDescriptor) {
        this.parameters = KeyframeBuilder.lazy(LazyMode.PUBLICATION, new SetterDescriptorInitializer(this, (byte) 0));
        this.backingField = KeyframeBuilder.lazy(LazyMode.PUBLICATION, new SetterDescriptorInitializer(this, (byte) 1));
        // The lazy initializers capture this before property is assigned, so they must not run
        // during construction.
        this.property = propertyDescriptor;
    }

    @Override
    public final List getAnnotations() {
        // The annotations are the property's own annotations.
        return this.property.getAnnotations();
    }

    public final boolean equals(Object obj) {
        // Two setters are equal whenever their properties are equal, which matches hashCode.
        return (obj instanceof SetterDescriptor) && Objects2.equal(this.property, ((SetterDescriptor) obj).property);
    }

    @Override
    public final ScopedProvider getProperty() {
        return this.property;
    }

    @Override
    public final String getName() {
        // For example, a property named count yields <set-count>.
        return "<set-" + this.property.getName() + '>';
    }

    @Override
    public final List getParameters() {
        // The property's own parameters come first, followed by the lazily built extra ones.
        return CollectionUtils.plus(this.property.getParameters(), this.parameters.getValue());
    }

    @Override
    public final TypeDescriptor getReturnType() {
        return TypeConstants.unitType;
    }

    @Override
    public final BackingField getBackingField() {
        return (BackingField) this.backingField.getValue();
    }

    public final int hashCode() {
        return this.property.hashCode();
    }

    @Override
    public final Object invoke(Object obj) {
        // invoke passes its single argument to the property's set and always returns Unit.
        this.property.set(obj);
        return Unit.INSTANCE;
    }

    @Override
    public final MutableProperty getMutableProperty() {
        return this.property;
    }

    public final String toString() {
        return "setter of " + this.property;
    }
}
