/*
 * Exposes a shared, stateless instance through INSTANCE; the class has no behaviour.
 */
package unnamed;

public final class Singleton {
    public static final Singleton INSTANCE = new Singleton();

    static {
    }

    public Singleton() {}
}
