package unnamed;

/**
 * The duration cell type; CellSet reads a set's duration for it.
 */
public class DurationDefinition extends ValueFormatter2 {
    public static final DurationDefinition DURATION = new DurationDefinition("DURATION");

    public DurationDefinition(String name) {
        super(name);
    }
}
