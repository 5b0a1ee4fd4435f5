/*
 * Parcelable base that always reports no special contents, returning 0.
 */
package unnamed;

public abstract class AbstractParcelable implements ParcelableItem {
    @Override
    public final int describeContents() {
        return 0;
    }
}
