// Stand-in for R8-renamed internals of a library (not served under this name): only the shape its callers use
// (a multi-kind converter source).
package unnamed;

public final class ConverterSource {
    public final byte kind;

    public ConverterSource(byte kind) {
        this.kind = kind;
    }
}
