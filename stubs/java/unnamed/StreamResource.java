// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** A stream resource; failed once an IOException hit it. */
public class StreamResource {
    public boolean failed;
}
