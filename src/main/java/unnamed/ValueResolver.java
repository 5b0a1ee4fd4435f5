/*
 * Resolves a value either on its own or with a ResolverContext.
 */
package unnamed;

public interface ValueResolver {
    Object resolve(Object value);

    Object resolveWith(ResolverContext context, Object value);
}
