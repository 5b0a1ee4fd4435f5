// Stand-in for bin.ghost.gho, the native protector that StrongApplication starts in its static
// init (not available here): z does nothing, so the start runs as written.
package bin.ghost;

public final class gho {
    private gho() {}

    public static void z(boolean enabled) {}
}
