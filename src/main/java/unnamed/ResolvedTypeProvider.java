/*
 * Resolves a request to the nullable form of a built-in type from the request's module. If
 * makeNullable returns null, it fails through Checks.fail.
 */
package unnamed;

public final class ResolvedTypeProvider extends TypeProviderBase {
    @Override
    public final AbstractKotlinType resolve(ResolveRequest resolveRequest) {
        resolveRequest.getClass();
        SimpleKotlinType makeNullable = resolveRequest.module().builtIns().makeNullable(true);
        if (makeNullable != null) {
            return makeNullable;
        }
        Checks.fail(50);
        throw null;
    }

    public ResolvedTypeProvider(Object obj) {
        super(obj);
    }
}
