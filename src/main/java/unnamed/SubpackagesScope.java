/*
 * Exposes only the subpackages of fqName, read through delegateScope, as contributed descriptors,
 * and offers no classifier names. getContributedDescriptors keeps a subpackage only when its short
 * name passes nameFilter, the name is not special and its package is not empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class SubpackagesScope extends ResolutionScope {
    public final MemberScope delegateScope;
    public final AnnotationName fqName;

    public SubpackagesScope(MemberScope delegateScope, AnnotationName fqName) {
        super();
        // Null arguments throw here via getClass().
        delegateScope.getClass();
        fqName.getClass();
        this.delegateScope = delegateScope;
        this.fqName = fqName;
    }

    @Override
    public final Collection getContributedDescriptors(DescriptorKindFilter kindFilter, Function1 nameFilter) {
        kindFilter.getClass();
        // Packages are listed only when the filter accepts them, and for the root package only if
        // the filter does not exclude ExcludedSubpackage.ROOT; otherwise
        // CollectionsHolder.INSTANCE is returned.
        if (kindFilter.acceptsKinds(DescriptorKindFilter.PACKAGES) &&
                (!this.fqName.unsafe.isRoot() || !kindFilter.excludes.contains(ExcludedSubpackage.ROOT))) {
            Collection subPackageNames = this.delegateScope.getSubPackagesOf(this.fqName, nameFilter);
            // Sized for the case where every subpackage is kept.
            ArrayList result = new ArrayList<>(subPackageNames.size());
            for (Object element : subPackageNames) {
                Descriptor name = ((AnnotationName) element).unsafe.shortName();
                if ((Boolean) nameFilter.invoke(name)) {
                    boolean containsHardMask = name.special;
                    PropertyDelegates subpackage = null;
                    // Special names are never looked up, so they contribute nothing.
                    if (!containsHardMask) {
                        PropertyDelegates candidate = this.delegateScope.getPackage(this.fqName.child(name));
                        // Empty packages are skipped
                        if (!(Boolean) StorageValues.getValue(candidate.isEmpty, PropertyDelegates.PROPERTIES[1])) {
                            subpackage = candidate;
                        }
                    }
                    if (subpackage != null) {
                        result.add(subpackage);
                    }
                }
            }
            return result;
        } else {
            return CollectionsHolder.INSTANCE;
        }
    }

    @Override
    public final Set getClassifierNames() {
        return EmptySetHolder.INSTANCE;
    }

    @Override
    public final String toString() {
        return "subpackages of " + this.fqName +
                " from " + this.delegateScope;
    }
}
