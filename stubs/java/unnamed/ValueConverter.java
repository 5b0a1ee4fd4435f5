// Stand-in for R8-renamed internals of a library (not served under this name): only the shape its callers use
// (a converter over a source, with a kind).
package unnamed;

public final class ValueConverter {
    public final ConverterSource source;
    public final byte kind;

    public ValueConverter(ConverterSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }
}
