// Stand-in for R8-renamed internals of Okio (a buffered source) that merged program code reads (not served under this name).
package unnamed;

public interface cd0 {
    java.io.InputStream inputStream();
}
