package unnamed;

/** Told when the text scale of a drawable's text changes. */
public interface ScaleListener {
    void onScaleChanged(float scale);
}
