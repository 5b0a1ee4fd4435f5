/*
 * Request helper whose isAndroidAssetUri check answers true for every request it is given.
 */
package unnamed;

public final class AcceptAllFilter extends BitmapRequestHelper {
    public AcceptAllFilter() {
        super();
    }

    @Override
    public final boolean isAndroidAssetUri(Request data) {
        return true;
    }
}
