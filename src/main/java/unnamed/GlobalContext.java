package unnamed;

/**
 * Holds the application for code that has no Context of its own. Set once in
 * StrongApplication.onCreate.
 */
public final class GlobalContext {
    public static AppReference provider;

    private GlobalContext() {
    }
}
