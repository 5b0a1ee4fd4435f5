// Stand-in for R8-renamed internals of media3 effect that merged program code reads (not served under this name).
package unnamed;

public interface IndexListener {
    void onIndexChanged(int index);
}
