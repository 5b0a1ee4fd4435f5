/*
 * Exposes one shared DependencyBinding, built once at class load from a DependencyFactory of kind
 * 3 with binding kind 0.
 */
package unnamed;

public abstract class DefaultScheduler {
    public static final DependencyBinding scheduler;

    static {
        DependencyFactory dependencyFactory = new DependencyFactory((byte) 3);
        scheduler = new DependencyBinding(dependencyFactory, (byte) 0);
    }
}
