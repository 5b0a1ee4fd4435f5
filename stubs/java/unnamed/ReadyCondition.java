// Stand-in for R8-renamed internals (a buffered source's "exhausted" check) that merged program code reads (not served under this name).
package unnamed;

public interface ReadyCondition {
    boolean check();
}
