// Stand-in for R8-renamed internals of Retrofit that merged program code reads (not served under this name).
package unnamed;

/** The caller's callback: C with the response, j with the failure. */
public interface lh0 {
    void C(ch5 call, yn6 response);

    void j(ch5 call, Throwable failure);
}
