package unnamed;

/** Read before a duration is encoded so that this class is initialised first. */
public final class DurationJvm {
    public static final int INIT_FLAG = 0;
}
