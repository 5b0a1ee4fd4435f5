/*
 * Callbacks for pager events: a scrolled position, progress with an offset within a page, and a
 * selected position.
 */
package unnamed;

public interface ScrollListener {
  void onPageScrolled(int position);

  void onPageProgress(int position, float positionOffset);

  void onPageSelected(int position);
}
