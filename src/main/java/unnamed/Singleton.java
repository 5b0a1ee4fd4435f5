package unnamed;

import java.util.Collections;
import java.util.Map;

public final class Singleton {
    /**
     * The single shared instance, created when the class loads.
     */
    public static final Singleton INSTANCE = new Singleton();

    static {
        Map map = Collections.EMPTY_MAP;
    }

    public Singleton() {}
}
