// Stand-in for R8-renamed internals of androidx.viewpager (ViewPager) (not served under this name): only the shape its callers use.
package unnamed;

/** A view pager's scroll state and page population. */
public class PagerInternals {
    public void setScrollState(int state) {
        throw new UnsupportedOperationException("androidx.viewpager (ViewPager) internal");
    }

    public void p() {
        throw new UnsupportedOperationException("androidx.viewpager (ViewPager) internal");
    }
}
