/*
 * Represents an intersection of types as an ordered set of member types. The set fixes equality,
 * the hash and the rendered text. The constructor copies and deduplicates the input and computes
 * the hash once, so equals and hashCode stay consistent while the set is unchanged. createScope
 * builds a type whose member scope covers every member type, and toString renders the members
 * sorted and joined with " & ".
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IntersectionType implements TypeConstructorApi, IntersectionTypeMarker {

    public final LinkedHashSet types;
    public final int hash;
    public KotlinTypeRef cache;

    public IntersectionType(AbstractCollection types) {
        types.isEmpty();
        // LinkedHashSet keeps first-seen order and drops duplicates.
        this.types = new LinkedHashSet(types);
        this.hash = this.types.hashCode();
    }

    public final SimpleTypeRef createScope() {
        TypeAttributes.Companion.getClass();
        TypeAttributes attributes = TypeAttributes.EMPTY;
        // The member scope is built from the full set of member types, with the given label as its
        // debug name.
        MemberScope typeList = ErrorResultKt.buildMemberScope("member scope for intersection type", this.types);
        IndexedFunction typeFactory = new IndexedFunction(this, (byte) 15);

        return AnimationRunner.simpleTypeWithScope(
            attributes,
            this,
            EmptyList.INSTANCE,
            false,
            typeList,
            typeFactory
        );
    }

    @Override
    public final Collection getSupertypes() {
        return this.types;
    }

    /**
     * Sorts members with a comparator keyed on shortString, so the output does not depend on
     * insertion order. Members are rendered through shortString and joined as "{A & B}". A null
     * shortString fails at the getClass check.
     */
    public final String joinTypes(Function1 shortString) {
        shortString.getClass();
        MultiKeyComparator baseComparator = new MultiKeyComparator(shortString, (byte) 1);
        Iterable sortedTypes = CollectionUtils.sortedWith(
            this.types,
            baseComparator
        );

        String separator = " & ";
        String bracketStart = "{";
        String bracketEnd = "}";
        NameTransform transform = new NameTransform(shortString, (byte) 1);

        return CollectionUtils.joinToString(
            sortedTypes,
            separator,
            bracketStart,
            bracketEnd,
            transform,
            24
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IntersectionType)) {
            return false;
        }

        LinkedHashSet otherTypes = ((IntersectionType)other).types;
        return this.types.equals(otherTypes);
    }

    @Override
    public final ClassifierRef getDefaultClassifier() {
        // Uses the first member's constructor; an empty set makes iterator().next() throw
        // NoSuchElementException.
        ClassifierRef classifier = ((KotlinTypeRef) this.types.iterator().next()).getConstructor().getDefaultClassifier();
        classifier.getClass();
        return classifier;
    }

    @Override
    public final List getParameters() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final DeclarationRef getDeclaration() {
        return null;
    }

    @Override
    public final String toString() {
        return this.joinTypes(TypeRenderers.DEFAULT);
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }
}
