// Stand-in for R8-renamed internals of media3 that merged program code reads (not served under this name).
package unnamed;

/** Input being read: its position, its length r(), a peek of bytes, skip w and v to end peeking. */
public interface fi2 {
    long getPosition();

    long r();

    void C(byte[] target, int offset, int length);

    void w(int length);

    void v();

    /** The peek position. */
    long k();

    /** Moves the peek position on by length bytes. */
    void l(int length);
}
