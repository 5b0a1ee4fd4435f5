// Stand-in for R8-renamed internals of a view-hiding callback (a(state)) that merged program code reads (not served under this name).
package unnamed;

public interface f10 {
    void a(int state);
}
