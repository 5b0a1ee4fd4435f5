// Stand-in for an R8-renamed library class whose static field merged program code reads only to run
// the class's initializer; nothing here needs initializing.
package unnamed;

public final class StaticHolder {
    public static int initMarker;

    private StaticHolder() {
    }
}
