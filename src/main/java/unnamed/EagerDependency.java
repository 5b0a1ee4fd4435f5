package unnamed;

/**
 * Created once at startup (StrongApplication asks its provider for it); no caller uses any member
 * of it.
 */
public final class EagerDependency {
}
