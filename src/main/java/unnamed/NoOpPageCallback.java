package unnamed;

/**
 * Both callbacks do nothing, so page events are ignored.
 */
public final class NoOpPageCallback extends PageCallback {
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
