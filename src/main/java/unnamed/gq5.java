package unnamed;

import java.nio.file.LinkOption;
import java.nio.file.StandardOpenOption;

public abstract class gq5 {
    /**
     * Always 0, set once in the static initializer.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        StandardOpenOption createOption = StandardOpenOption.CREATE;
        StandardOpenOption truncateOption = StandardOpenOption.TRUNCATE_EXISTING;
        StandardOpenOption appendOption = StandardOpenOption.APPEND;
        LinkOption linkOption = LinkOption.NOFOLLOW_LINKS;
    }
}
