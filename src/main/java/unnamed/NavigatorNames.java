package unnamed;

import java.util.LinkedHashMap;

public final class NavigatorNames {
    /**
     * Navigator class to the name of its @Navigator.Name annotation, filled as names are read.
     */
    public static final LinkedHashMap NAMES = new LinkedHashMap();
}
