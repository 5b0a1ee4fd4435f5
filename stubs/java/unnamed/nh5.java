// Stand-in for R8-renamed internals of androidx.core (the apply-window-insets listener) that merged program code reads (not served under this name).
package unnamed;

public interface nh5 {
    fu8 O(android.view.View view, fu8 insets);
}
