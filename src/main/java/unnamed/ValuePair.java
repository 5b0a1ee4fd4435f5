package unnamed;

/** A pair of values read as fields (UiActionDispatcher 4: MonthGrid's top and bottom rows). */
public final class ValuePair {
    public Object first;
    public Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
