// Stand-in for R8-renamed internals of media3 that merged program code reads (not served under this name).
package unnamed;

/** Turns a time in microseconds into the timestamp the stream uses (b). */
public interface a30 {
    long b(long timeUs);
}
