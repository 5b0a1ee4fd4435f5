/*
 * Immutable value object holding image crop settings that can travel between Android components as
 * a Parcelable. It holds the shape, the aspect-ratio lock and ratio, the output compression format
 * and quality, the requested output size and an optional output Uri. equals and hashCode use the
 * same nine fields, so two option sets with identical settings count as equal. writeToParcel fixes
 * the field order that the shared creator in CREATOR must read back.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ImageCropOptions implements Parcelable {
    /**
     * Android looks up this exact field name to rebuild instances from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<ImageCropOptions> CREATOR = new TaggedParcelCreator((byte) 12);
    public final CropShape cropShape;
    public final boolean fixAspectRatio;
    public final int aspectRatioX;
    public final int aspectRatioY;
    public final Bitmap.CompressFormat outputCompressFormat;
    public final int outputCompressQuality;
    public final int outputRequestWidth;
    public final int outputRequestHeight;
    /**
     * The only nullable field. hashCode maps null to 0, and equals compares this field with
     * Objects2.areEqual rather than !=.
     */
    public final Uri customOutputUri;

    public ImageCropOptions(CropShape cropShape, boolean fixAspectRatio, int aspectRatioX, int aspectRatioY, Bitmap.CompressFormat outputCompressFormat, int outputCompressQuality, int outputRequestWidth, int outputRequestHeight, final Uri customOutputUri) {
        // getClass() serves as a null check: a null cropShape or outputCompressFormat throws
        // NullPointerException before any field is set.
        cropShape.getClass();
        outputCompressFormat.getClass();
        this.cropShape = cropShape;
        this.fixAspectRatio = fixAspectRatio;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.outputCompressFormat = outputCompressFormat;
        this.outputCompressQuality = outputCompressQuality;
        this.outputRequestWidth = outputRequestWidth;
        this.outputRequestHeight = outputRequestHeight;
        this.customOutputUri = customOutputUri;
    }

    /**
     * Returning 0 means the parcel carries no special objects such as file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageCropOptions)) {
            return false;
        }
        final ImageCropOptions imageCropOptions = (ImageCropOptions) o;
        // Enum constants are singletons, so != compares them exactly.
        if (this.cropShape != imageCropOptions.cropShape) {
            return false;
        }
        if (this.fixAspectRatio != imageCropOptions.fixAspectRatio) {
            return false;
        }
        if (this.aspectRatioX != imageCropOptions.aspectRatioX) {
            return false;
        }
        if (this.aspectRatioY != imageCropOptions.aspectRatioY) {
            return false;
        }
        if (this.outputCompressFormat != imageCropOptions.outputCompressFormat) {
            return false;
        }
        if (this.outputCompressQuality != imageCropOptions.outputCompressQuality) {
            return false;
        }
        if (this.outputRequestWidth != imageCropOptions.outputRequestWidth) {
            return false;
        }
        if (this.outputRequestHeight != imageCropOptions.outputRequestHeight) {
            return false;
        }
        if (!Objects2.areEqual(this.customOutputUri, imageCropOptions.customOutputUri)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded in declaration order with 31 as the multiplier, as the format step
        // below shows directly: (format hash + running value) * 31. The Uri is added last without
        // multiplication and contributes 0 when null.
        final int n = StringUtils.hashWithBoolean(this.cropShape.hashCode() * 31, 31, this.fixAspectRatio);
        final int b = StringBuilders.hashWithInt(this.aspectRatioX, n, 31);
        final int b2 = StringBuilders.hashWithInt(this.aspectRatioY, b, 31);
        final int n2 = (this.outputCompressFormat.hashCode() + b2) * 31;
        final int b3 = StringBuilders.hashWithInt(this.outputCompressQuality, n2, 31);
        final int b4 = StringBuilders.hashWithInt(this.outputRequestWidth, b3, 31);
        final int b5 = StringBuilders.hashWithInt(this.outputRequestHeight, b4, 31);
        final Uri customOutputUri = this.customOutputUri;
        int hashCode;
        if (customOutputUri == null) {
            hashCode = 0;
        }
        else {
            hashCode = customOutputUri.hashCode();
        }
        return b5 + hashCode;
    }

    public final String toString() {
        return "ImageCropOptions(cropShape=" + this.cropShape + ", fixAspectRatio=" + this.fixAspectRatio + ", aspectRatioX=" + this.aspectRatioX + ", aspectRatioY=" + this.aspectRatioY + ", outputCompressFormat=" + this.outputCompressFormat + ", outputCompressQuality=" + this.outputCompressQuality + ", outputRequestWidth=" + this.outputRequestWidth + ", outputRequestHeight=" + this.outputRequestHeight + ", customOutputUri=" + this.customOutputUri + ")";
    }

    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.getClass();
        // Both enums are written by name(), so the reader must map each name back to the same
        // constant. Renaming a constant breaks reading.
        parcel.writeString(this.cropShape.name());
        // The flag is stored as an int: 1 for true, 0 for false.
        parcel.writeInt(this.fixAspectRatio ? 1 : 0);
        parcel.writeInt(this.aspectRatioX);
        parcel.writeInt(this.aspectRatioY);
        parcel.writeString(this.outputCompressFormat.name());
        parcel.writeInt(this.outputCompressQuality);
        parcel.writeInt(this.outputRequestWidth);
        parcel.writeInt(this.outputRequestHeight);
        // The Uri is written last and may be null. The caller's flags are passed through
        // unchanged.
        parcel.writeParcelable(this.customOutputUri, n);
    }
}
