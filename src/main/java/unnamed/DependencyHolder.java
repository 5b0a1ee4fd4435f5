/*
 * Builds one shared Dispatcher, backed by a new DispatcherFactory, in a static initializer when
 * the class first loads.
 */
package unnamed;

public final class DependencyHolder
{
    public static final DependencyHolder instance;
    public final Dispatcher dataSource;
    public DependencyHolder()
    {
        DispatcherFactory factory = new DispatcherFactory();
        dataSource = new Dispatcher( factory );
    }
    static
    {
        instance = new DependencyHolder();
    }
}
