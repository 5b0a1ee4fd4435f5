/*
 * Enum of the three commands START, STOP and STOP_AND_RESET_REPLAY_CACHE, with no extra state.
 */
package unnamed;

public enum ReplayCacheCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE;

    ReplayCacheCommand() {}
}
