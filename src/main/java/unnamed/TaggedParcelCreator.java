package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable.Creator of the classes that pass their tag; tag 2 reads ActivityResult and tag 12
 * ImageCropOptions back in the order their writeToParcel writes them.
 */
public final class TaggedParcelCreator implements Parcelable.Creator {
    public final byte tag;

    public TaggedParcelCreator(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.tag) {
            case 2: {
                // ActivityResult's writeToParcel: the result code, then a flag for the intent.
                int resultCode = parcel.readInt();
                return new ActivityResult(parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel), resultCode);
            }
            case 12:
                return new ImageCropOptions(CropShape.valueOf(parcel.readString()), parcel.readInt() != 0, parcel.readInt(),
                        parcel.readInt(), Bitmap.CompressFormat.valueOf(parcel.readString()), parcel.readInt(), parcel.readInt(),
                        parcel.readInt(), (Uri) parcel.readParcelable(ImageCropOptions.class.getClassLoader()));
            default:
                throw new IllegalArgumentException("Unknown parcel tag " + this.tag);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.tag) {
            case 2:
                return new ActivityResult[size];
            case 12:
                return new ImageCropOptions[size];
            default:
                throw new IllegalArgumentException("Unknown parcel tag " + this.tag);
        }
    }
}
