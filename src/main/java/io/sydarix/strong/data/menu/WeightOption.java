/*
 * Holds one weight unit choice for a menu, an integer value with a display name, parcelled as the
 * int followed by the string. The private parcel constructor can only be reached through CREATOR,
 * and it must read the fields in the order writeToParcel writes them.
 */
package io.sydarix.strong.data.menu;

import android.os.Parcel;
import android.os.Parcelable;

public class WeightOption implements Parcelable {
    private int value;
    private String name;

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public WeightOption(int value, String name) {
        this.value = value;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
        dest.writeString(name);
    }

    private WeightOption(Parcel in) {
        this.value = in.readInt();
        this.name = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays when
     * unparcelling.
     */
    public static final Parcelable.Creator<WeightOption> CREATOR
            = new Parcelable.Creator<WeightOption>() {
        @Override
        public WeightOption createFromParcel(Parcel source) {
            return new WeightOption(source);
        }

        @Override
        public WeightOption[] newArray(int size) {
            return new WeightOption[size];
        }
    };
}
