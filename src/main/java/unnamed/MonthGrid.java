package unnamed;

/** The records screen's 12-month grid (UiActionDispatcher 4): month labels and the two value rows (String[] each). */
public final class MonthGrid {
    public String[] labels;
    public ValuePair rows;
}
