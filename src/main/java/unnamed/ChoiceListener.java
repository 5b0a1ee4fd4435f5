package unnamed;

/** Listener of a one-choice list dialog: r0 with the index picked; X is called with a position too. */
public interface ChoiceListener {
    void X(int position);

    void r0(int index);
}
