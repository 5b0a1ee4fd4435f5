// Stand-in for bin.ghost.gho (a native app protector that can't be had here): z does nothing.
package bin.ghost;

public final class gho {
    private gho() {
    }

    public static void z(boolean enable) {
    }
}
