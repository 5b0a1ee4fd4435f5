/*
 * Callbacks told when a ValueItem is opened, moved, closed or removed.
 */
package unnamed;

public interface ValueListener {
  void onOpened(ValueItem valueItem);

  void onMoved(ValueItem valueItem);

  void onClosed(ValueItem valueItem);

  void onRemoved(ValueItem valueItem);
}
