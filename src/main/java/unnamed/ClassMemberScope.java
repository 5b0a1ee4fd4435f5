/*
 * Declares lookups over a class's members: functions, variables and classifiers can each be
 * fetched by name with a lookup location, listed as a set of names, or collected through a kind
 * filter plus a name predicate.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public interface ClassMemberScope {
    /**
     * DEFAULT exposes the Kotlin MemberScope companion as a constant of this interface.
     */
    MemberScope.Companion DEFAULT = MemberScope.Companion;

    Collection getVariables(Name name, LookupLocation location);

    Set getFunctionNames();

    Collection getDescriptors(DescriptorKindFilter filter, Function1 nameFilter);

    Set getVariableNames();

    ClassifierDescriptor getClassifier(Name name, LookupLocation location);

    Collection getFunctions(Name name, LookupLocation location);

    Set getClassifierNames();
}
