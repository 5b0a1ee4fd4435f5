package unnamed;

/** What a ValueResolver resolves a value for (a LazyDelegate passes itself). */
public interface ResolverContext {
}
