package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Lookups by MemberName with a LookupLocation for variables, functions and classifiers, plus the
 * name set of each kind.
 */
public interface ClassMemberScope {
    ScopeDefaults DEFAULT = ScopeDefaults.INSTANCE;

    Collection getVariables(MemberName name, LookupLocation location);

    Set getFunctionNames();

    Collection getDescriptors(DescriptorFilter filter, Function1 nameFilter);

    Set getVariableNames();

    Classifier getClassifier(MemberName name, LookupLocation location);

    Collection getFunctions(MemberName name, LookupLocation location);

    Set getClassifierNames();
}
