/*
 * Function2 that turns an index and a ParameterEntry into a ResolvedParameter, resolving the
 * entry's type node and name node separately through NodeResolvers. The stored factory is only
 * tested for null. That test decides whether type resolution receives an index-tagged source
 * callback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TypeResolverFunction implements Function2 {
    public final ClassLoader classLoader;
    public final ResolveSettings settings;
    public final Function0 javaTypeResolverFactory;
    public final SourceHandle sourceHandle;

    public TypeResolverFunction(ClassLoader classLoader, ResolveSettings settings, Function0 javaTypeResolverFactory, SourceHandle sourceHandle) {
        this.classLoader = classLoader;
        this.settings = settings;
        this.javaTypeResolverFactory = javaTypeResolverFactory;
        this.sourceHandle = sourceHandle;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int index = ((Number) o).intValue();
        ParameterEntry entry = (ParameterEntry) o1;
        // The EMPTY entry maps straight to the EMPTY result without resolving anything.
        if (entry.equals(ParameterEntry.EMPTY)) {
            return ResolvedParameter.EMPTY;
        }
        TypeNode typeNode = entry.typeNode;
        ResolvedType resolvedType = null;
        if (typeNode != null) {
            IndexedCallback callback = null;
            // Without a factory the callback stays null; with one, the callback wraps sourceHandle
            // and this entry's index.
            if (this.javaTypeResolverFactory != null) {
                SourceCallback sourceCallback = new SourceCallback(this.sourceHandle, (byte) 9);
                callback = new IndexedCallback(sourceCallback, index, (byte) 0);
            }
            resolvedType = NodeResolvers.resolveType(typeNode, this.classLoader, this.settings, true, callback);
        }
        NameNode nameNode = entry.nameNode;
        ResolvedName resolvedName = null;
        if (nameNode != null) {
            resolvedName = NodeResolvers.resolveName(nameNode);
        }
        // Either part may be null when its node is absent.
        return new ResolvedParameter(resolvedType, resolvedName);
    }
}
