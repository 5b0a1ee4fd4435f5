// Stand-in for an R8-renamed class (not served under this name; its library does not show): SessionState only holds
// a reference to it, so it has no members.
package unnamed;

public final class Handle {
}
