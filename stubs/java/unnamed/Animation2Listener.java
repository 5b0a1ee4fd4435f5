// Stand-in for an R8-renamed listener type (not served under this name; its library does not show): Animation2.addListener
// only takes it, so it has no members.
package unnamed;

public interface Animation2Listener {
}
