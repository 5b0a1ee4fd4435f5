// Stand-in for R8-renamed internals of Guava (not served under this name): a Supplier, as its implementers (ConfigSupplier, ProviderFactory) use it.
package unnamed;

public interface FunctionWrapper extends com.google.common.base.Supplier {
}
