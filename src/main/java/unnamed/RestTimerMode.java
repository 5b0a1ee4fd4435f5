/*
 * Declares the shared REST_TIMER instance, a DurationDefinition named by a string.
 */
package unnamed;

public final class RestTimerMode extends DurationDefinition {
    public static final RestTimerMode REST_TIMER = new RestTimerMode("REST_TIMER");

    public RestTimerMode(String str) {
        super(str);
    }
}
