/*
 * Stateless singleton implementing Constants, reached through INSTANCE, created when the class
 * loads.
 */
package unnamed;

public final class EmptyMarker2 implements Constants
{
    public static final EmptyMarker2 INSTANCE;

    static {
        INSTANCE = new EmptyMarker2();
    }

}
