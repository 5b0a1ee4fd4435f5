// Stand-in for R8-renamed internals of Retrofit that merged program code reads (not served under this name).
package unnamed;

/** A call; c converts a raw response. */
public interface ch5 {
    yn6 c(zn6 rawResponse) throws Exception;
}
