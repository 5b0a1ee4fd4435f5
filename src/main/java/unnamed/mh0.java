package unnamed;

/**
 * Outcome of an image load into a view: r() once the image is shown, n(exception) when it
 * failed.
 */
public interface mh0 {
    void r();

    void n(Exception exception);
}
