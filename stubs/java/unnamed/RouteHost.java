// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** The host of a navigation controller. */
public class RouteHost {
    public androidx.navigation.NavController controller;
}
