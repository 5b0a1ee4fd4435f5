/*
 * Page change callback that ignores both scroll and selection events by overriding them with empty
 * bodies.
 */
package unnamed;

public final class NoOpPageCallback extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
