package unnamed;

/**
 * A value compared by identity (MultiCaseSuspendLambda's default kind); nothing shows more of it.
 */
public abstract class TrackedValue {
}
