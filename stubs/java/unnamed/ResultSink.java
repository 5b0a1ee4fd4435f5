// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** Takes the result of a job. */
public interface ResultSink {
    void deliver(ResultValue value);
}
