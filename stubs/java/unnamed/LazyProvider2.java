// Stand-in for R8-renamed internals of coil that merged program code reads (not served under this name).
package unnamed;

/** Gives its value on invoke. */
public interface LazyProvider2 {
    Object invoke();
}
