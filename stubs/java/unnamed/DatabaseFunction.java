// Stand-in for R8-renamed internals of datatransport runtime (its SQLite event store's function over a database) that merged program code reads (not served under this name).
package unnamed;

public interface DatabaseFunction {
    Object apply(Object value);
}
