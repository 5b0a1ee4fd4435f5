/*
 * Declares a single no-argument, no-result execute callback for callers to implement.
 */
package unnamed;

public interface Action {
    void execute();
}
