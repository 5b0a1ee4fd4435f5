// Stand-in for R8-renamed internals of an annotation-argument model (not served under this name): only the shape its callers use.
package unnamed;

public abstract class ConstantValue {
}
