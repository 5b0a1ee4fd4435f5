package unnamed;

// Stand-in for R8-renamed internals of kotlin-reflect (not served under this name): only the shape its callers use.
public final class LazyState {
    public static final LazyState INSTANCE = new LazyState();

    private LazyState() {
    }

    public ParamsRef asParams(SimpleTypeRef type) {
        throw new UnsupportedOperationException("kotlin-reflect internal");
    }

    public int sizeOf(ParamsRef params) {
        throw new UnsupportedOperationException("kotlin-reflect internal");
    }

    public Object parameterAt(ParamsRef params, int index) {
        throw new UnsupportedOperationException("kotlin-reflect internal");
    }
}
