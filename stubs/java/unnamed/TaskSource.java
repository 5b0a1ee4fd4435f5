// Stand-in for R8-renamed internals of play-services-base (not served under this name): only the shape its callers use.
package unnamed;

/** The source of the task a registration completes. */
public class TaskSource {
}
