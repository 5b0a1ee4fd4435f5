/*
 * Disposable that can also be asked to refresh its contents.
 */
package unnamed;

public interface Refreshable extends Disposable {
    void refresh();
}
