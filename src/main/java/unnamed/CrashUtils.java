package unnamed;

/** Styleable arrays the app's views read. */
public final class CrashUtils {
    private CrashUtils() {
    }

    /**
     * NutrientProgressView's attributes; it reads slots 0 (goal unreached), 2 (unreached) and 6
     * (reached) as colours. Nothing in the code names these attributes, so the slots hold no
     * attribute and read as the default colour.
     */
    public static final int[] nutrientProgressViewAttrs = new int[7];
}
