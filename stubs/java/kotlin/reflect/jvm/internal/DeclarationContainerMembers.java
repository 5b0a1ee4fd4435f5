// Stand-in (bridge into kotlin-reflect, which keeps KDeclarationContainerImpl.getMembers protected): the members of a
// scope that merged program code reads.
package kotlin.reflect.jvm.internal;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class DeclarationContainerMembers {
    private DeclarationContainerMembers() {}

    /** inherited picks MemberBelonginess.INHERITED, else DECLARED (the enum is protected too). */
    public static Collection<KCallableImpl<?>> getMembers(KDeclarationContainerImpl container, MemberScope scope,
            boolean inherited) {
        return container.getMembers(scope, inherited ? KDeclarationContainerImpl.MemberBelonginess.INHERITED
                : KDeclarationContainerImpl.MemberBelonginess.DECLARED);
    }
}
