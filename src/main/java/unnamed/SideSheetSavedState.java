/*
 * Parcelable saved state that carries a side sheet behavior's int state on top of the parent state
 * handled by i.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends i {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new SavedStateCreator((byte) 6);
    public final int state;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reads must mirror writeToParcel: the parent's data comes first, then the int.
        this.state = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.state);
    }

    public SideSheetSavedState(SideSheetBehavior sideSheetBehavior) {
        super(AbsSavedState.EMPTY_STATE);
        // The snapshot starts from an empty parent state and copies the behavior's h field.
        this.state = sideSheetBehavior.h;
    }
}
