// Stand-in for R8-renamed internals of a navigation library that merged program code reads (not served under this name).
package unnamed;

/** A route by name, with its arguments and options. */
public class RouteEntry {
    public final String route;
    public final Object arguments;
    public final Object options;

    public RouteEntry(String route, Object arguments, Object options) {
        this.route = route;
        this.arguments = arguments;
        this.options = options;
    }
}
