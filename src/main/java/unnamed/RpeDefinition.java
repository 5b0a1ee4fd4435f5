package unnamed;

/**
 * The RPE cell type (rate of perceived exertion); CellSet reads a set's rpe for it.
 */
public final class RpeDefinition extends ValueFormatter2 {
    public static final RpeDefinition RPE = new RpeDefinition("RPE");

    public RpeDefinition(String name) {
        super(name);
    }
}
