/*
 * Shared singleton instance of TimeUtils, with no members of its own.
 */
package unnamed;

public final class DefaultInstance extends TimeUtils {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
