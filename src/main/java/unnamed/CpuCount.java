package unnamed;

/**
 * Number of processors available to the JVM.
 */
public abstract class CpuCount {
    /**
     * Read once at class initialisation. Later changes in available processors are not picked up.
     */
    public static final int CORE_COUNT;
    static {
            final Runtime runtime = Runtime.getRuntime();
            final int availableProcessors = runtime.availableProcessors();
            CORE_COUNT = availableProcessors;

    }
}
