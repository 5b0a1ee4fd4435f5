/*
 * Saved view state carrying two ints and a nested child Parcelable along with the base state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ViewSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ViewSavedState> CREATOR = new SavedStateCreator((byte) 8);

    public int primaryValue;
    public int secondaryValue;
    public Parcelable childState;

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // The write order must match the parcel constructor's read order: base state,
        // primaryValue, secondaryValue, then childState.
        super.writeToParcel(parcel, n);
        parcel.writeInt(this.primaryValue);
        parcel.writeInt(this.secondaryValue);
        parcel.writeParcelable(this.childState, n);
    }

    public ViewSavedState(final Parcel parcel, final ClassLoader classLoader) {
        super(parcel, classLoader);
        this.primaryValue = parcel.readInt();
        this.secondaryValue = parcel.readInt();
        this.childState = parcel.readParcelable(classLoader);
    }

    /**
     * Used when saving: both ints start at 0 and childState at null until the caller fills them
     * in.
     */
    public ViewSavedState(final Parcelable parcelable) {
        super(parcelable);
    }
}
