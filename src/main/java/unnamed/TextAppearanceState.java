package unnamed;

/** Text appearance of a drawable's label: the scale its text is drawn at. */
public abstract class TextAppearanceState {
    public float scale = 1.0f;

    /** Called after scale changed; the appearance must be measured again. */
    public abstract void invalidate(boolean keepWidth);
}
