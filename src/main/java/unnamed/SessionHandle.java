/*
 * Describes a session that can be started, paused and stopped, queried for its identifiers and
 * state, and used to look up registered string values.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SessionHandle {
    void start(String str, String str2, int i, String str3);

    void stop();

    void pause();

    String getName();

    String getTag();

    String getKey();

    void register(String str, String value);

    String lookup(String str);

    boolean isReady();

    boolean isActive();

    /**
     * No deadline unless an implementation overrides this.
     */
    default Long getDeadline() {
        return null;
    }

    default <T> Object execute(SessionBlock<T> sessionBlock, Continuation<? super T> continuation) {
        // Passes the session's key and name to the block and returns the block's result, which may
        // be a suspension marker.
        return sessionBlock.invoke(getKey(), getName(), continuation);
    }

    default String describe(String str) {
        // Throws NullPointerException for a null argument; otherwise returns null unless
        // overridden.
        str.getClass();
        return null;
    }
}
