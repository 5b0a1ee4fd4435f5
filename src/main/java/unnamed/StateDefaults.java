package unnamed;

/** The state a holder starts in before its source has given one. */
public final class StateDefaults {
    public static final Object INITIAL = new Object() {
        @Override
        public String toString() {
            return "INITIAL";
        }
    };

    private StateDefaults() {
    }
}
