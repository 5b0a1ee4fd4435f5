package unnamed;

/**
 * What a WeakOwner holds weakly; update() is called on it while it is still alive (ReceiverInvoker
 * 6). Nothing else in the code shows its members.
 */
public interface Owner {
    void update();
}
