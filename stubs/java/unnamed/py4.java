// Stand-in for R8-renamed internals of appcompat (the menu builder's callback) that merged program code reads (not served under this name).
package unnamed;

public interface py4 {
    boolean m(ry4 menu, android.view.MenuItem item);

    void A(ry4 menu);
}
