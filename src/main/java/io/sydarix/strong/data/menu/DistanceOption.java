/*
 * Holds one distance unit choice for a menu, an integer unit value with its display title, and is
 * Parcelable so it can be passed between Android components. The parcel constructor must read the
 * fields in the order writeToParcel writes them: the int first, then the string.
 */
package io.sydarix.strong.data.menu;

import android.os.Parcel;
import android.os.Parcelable;

public class DistanceOption implements Parcelable {
    private int distanceUnitValue;
    private String title;

    public DistanceOption(int distanceUnitValue, String title) {
        this.distanceUnitValue = distanceUnitValue;
        this.title = title;
    }

    protected DistanceOption(Parcel in) {
        distanceUnitValue = in.readInt();
        title = in.readString();
    }

    /**
     * The Parcelable contract requires this static CREATOR field; Android uses it to rebuild
     * single instances and arrays from a Parcel.
     */
    public static final Creator<DistanceOption> CREATOR = new Creator<DistanceOption>() {
        @Override
        public DistanceOption createFromParcel(Parcel in) {
            return new DistanceOption(in);
        }

        @Override
        public DistanceOption[] newArray(int size) {
            return new DistanceOption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(distanceUnitValue);
        dest.writeString(title);
    }

    public int getDistanceUnitValue() {
        return distanceUnitValue;
    }

    public String getTitle() {
        return title;
    }
}
