/*
 * Owns one ListenerRegistry, created with the holder and never replaced.
 */
package unnamed;

public final class ListenerRegistryHolder {
  public final ListenerRegistry registry;

  public ListenerRegistryHolder() {
    this.registry = new ListenerRegistry();
  }
}
