package unnamed;

/** The result ResultCallback2.onResult receives; no caller reads a member of it. */
public final class CallbackResult {
}
