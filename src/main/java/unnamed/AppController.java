package unnamed;

/**
 * The application-wide instance that StrongApplication keeps; no caller uses any member of it.
 */
public final class AppController {
}
