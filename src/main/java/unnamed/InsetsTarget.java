package unnamed;

/**
 * A view that takes the left (m), top (n) and right (o) system window insets, then applies them
 * in e().
 */
public abstract class InsetsTarget {
    public int m;
    public int n;
    public int o;

    public abstract void e();
}
