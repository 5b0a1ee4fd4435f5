/*
 * Holds DEFAULT, one shared provider wrapper built once at class load around a lazy provider.
 */
package unnamed;

public abstract class DispatcherConstants {

	public static final ProviderWrapper DEFAULT;

	static {
		LazyProvider2 lazyInit = new LazyProvider2((byte) 19);
		ProviderWrapper coroutineDispatcher = new ProviderWrapper(lazyInit, (byte) 1);
		DEFAULT = coroutineDispatcher;
	}
}
