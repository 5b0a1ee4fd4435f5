// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** Runs a task; the flag asks for it to go first. */
public interface TaskExecutor {
    void execute(Runnable task, boolean urgent);
}
