// Stand-in for R8-renamed internals of Retrofit (a response-body converter) that merged program code reads (not served under this name).
package unnamed;

public interface r97 {
    Object f(Object value) throws java.io.IOException;
}
