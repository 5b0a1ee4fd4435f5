package unnamed;

/**
 * A value worked out on first use: resolver turns value into the result, with this delegate as
 * its context.
 */
public class LazyDelegate implements ResolverContext {
    public final ValueResolver resolver;
    public Object value;

    public LazyDelegate(ValueResolver resolver, Object value) {
        this.resolver = resolver;
        this.value = value;
    }
}
