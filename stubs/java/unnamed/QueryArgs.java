// Stand-in for R8-renamed internals of krdb (renamed Realm Kotlin; not served under this name): only the shape its
// callers use (CommonUtils.parseListQuery, the managed-list query).
package unnamed;

public final class QueryArgs {
    private QueryArgs() {
    }

    public static ArgsBundle pack(Object allocator, Object[] arguments) {
        throw new UnsupportedOperationException("krdb internal");
    }
}
