package unnamed;

public final class NoteCellType extends ValueFormatter2 {
    /**
     * Single shared instance, named "NOTE".
     */
    public static final NoteCellType NOTE = new NoteCellType("NOTE");

    public NoteCellType(String name) {
        super(name);
    }

    /*
     * A note's value is its text.
     */
    @Override
    public Object parseValue(String value) {
        return value;
    }
}
