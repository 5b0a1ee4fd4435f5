package unnamed;

/** One stop of a Gradient; position is never null where the block takes the largest. */
public final class ColorStop {
    public final Integer position;

    public ColorStop(Integer position) {
        this.position = position;
    }
}
