/*
 * Disposable item queue that also exposes an int count().
 */
package unnamed;

public interface CountableSource extends DisposableResource, ItemQueue {
    int count();
}
