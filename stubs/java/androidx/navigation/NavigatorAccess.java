// Stand-in (bridge into androidx.navigation, which keeps Navigator.getState() protected): the navigator state that
// merged program code reads.
package androidx.navigation;

public final class NavigatorAccess {
    private NavigatorAccess() {}

    public static NavigatorState stateOf(Navigator<?> navigator) {
        return navigator.getState();
    }
}
