/*
 * Describes a class that could not be resolved as a public, final, plain class with i invariant
 * type parameters named from T0 upward and a single supertype, the built-in Any. Its member scopes
 * are empty, and it reports no companion object, sealed subclasses, value-class representation or
 * annotations. Every is-query returns false except isInner, which echoes the constructor argument.
 * The constructor must create and store the type parameters before it builds the type constructor
 * from them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class NotFoundClassDescriptor extends ClassDescriptorBase {
    public final boolean isInner;
    public final ArrayList typeParameters;
    public final ClassTypeConstructor typeConstructor;

    public NotFoundClassDescriptor(StorageManager storageManager, ContainingDeclaration containingDeclaration, Name name, boolean isInner, int i) {
        super(storageManager, containingDeclaration, name, SourceElement.NO_SOURCE);
        this.isInner = isInner;
        IntRangeBase until = MathUtils.until(0, i);
        ArrayList arrayList = new ArrayList(CollectionHelpers.collectionSizeOrDefault(until, 10));
        Iterator it = until.iterator();
        // type parameters named T0, T1, ...
        while (((RangeIterator) it).hasNext) {
            IntIterator intIterator = (IntIterator) it;
            int nextInt = intIterator.nextInt();
            Name identifier = Name.identifier("T" + nextInt);
            // Each parameter's position equals its loop index, so T0 sits at index 0, T1 at index
            // 1, and so on, all invariant.
            arrayList.add(TypeParameterFactory.createTypeParameter(this, Variance.INVARIANT, identifier, nextInt, storageManager));
        }
        this.typeParameters = arrayList;
        // Runs only after typeParameters is assigned above, so anything it reaches through
        // getDeclaredTypeParameters sees the list rather than null.
        List allTypeParameters = MiscUtilKt.getAllTypeParameters(this);
        // reading the field makes sure its class is initialised
        int initMarker = BuiltInsSupport.marker;
        // The supertype set holds exactly one element: the Any type of the built-ins reached from
        // this descriptor.
        Collection supertypes = (Collection) MiscUtilKt.singletonSet(DescriptorUtils.getBuiltIns(this).getAnyType());
        this.typeConstructor = new ClassTypeConstructor(this, allTypeParameters, supertypes, storageManager);
    }

    @Override
    public final ClassDescriptor getCompanionObjectDescriptor() {
        return null;
    }

    @Override
    public final List getDeclaredTypeParameters() {
        return this.typeParameters;
    }

    @Override
    public final TypeConstructor getTypeConstructor() {
        return this.typeConstructor;
    }

    @Override
    public final ClassKind getKind() {
        return ClassKind.CLASS;
    }

    @Override
    public final Modality getModality() {
        return Modality.FINAL;
    }

    @Override
    public final DescriptorVisibility getVisibility() {
        return DescriptorVisibilities.PUBLIC;
    }

    @Override
    public final boolean isActual() {
        return false;
    }

    @Override
    public final boolean isExpect() {
        return false;
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isInner() {
        return this.isInner;
    }

    public final String toString() {
        // Example: a class named Foo prints as "class Foo (not found)".
        return "class " + getName() + " (not found)";
    }

    @Override
    public final ClassMemberScope getMemberScope(KotlinTypeRefiner kotlinTypeRefiner) {
        // The refiner is ignored; lookups in either member scope find nothing.
        return EmptyMemberScope.INSTANCE;
    }

    @Override
    public final Collection getSealedSubclasses() {
        return EmptyLists.EMPTY;
    }

    @Override
    public final ClassMemberScope getUnsubstitutedMemberScope() {
        return EmptyMemberScope.INSTANCE;
    }

    @Override
    public final InlineClassRepresentation getValueClassRepresentation() {
        return null;
    }

    @Override
    public final boolean isCompanionObject() {
        return false;
    }

    @Override
    public final boolean isData() {
        return false;
    }

    @Override
    public final boolean isFun() {
        return false;
    }

    @Override
    public final boolean isValue() {
        return false;
    }

    @Override
    public final Annotations getAnnotations() {
        return DescriptorConstants.EMPTY_ANNOTATIONS;
    }
}
