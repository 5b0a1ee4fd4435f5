// Stand-in for R8-renamed internals of a library's logging bridge to java.util.logging that merged program code reads (not served under this name).
package unnamed;

/** Gives the logger of a name, the same one for each call with that name. */
public interface LoggerProvider {
    LogSink getOrCreateLogger(String name);
}
