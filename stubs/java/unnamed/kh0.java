// Stand-in for R8-renamed internals of Retrofit that merged program code reads (not served under this name).
package unnamed;

/** The HTTP client's callback: b with the raw response, c0 with the failure. */
public interface kh0 {
    void b(zn6 rawResponse);

    void c0(java.io.IOException failure);
}
