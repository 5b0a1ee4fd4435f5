/*
 * Holds a zero default index, and loading the class runs Bootstrap initialization.
 */
package unnamed;

public abstract class Defaults2 {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        Bootstrap.instance.ensureInitialized();
    }
}
