// Stand-in for Android Image Cropper (com.theartofdev.edmodo.cropper; not served here): there is no crop screen.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    private CropImage() {
    }

    /** Keeps the crop settings; without a crop screen, starting it answers "cancelled". */
    public static final class ActivityBuilder {

        private int aspectRatioX;
        private int aspectRatioY;
        private CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
        private Bitmap.CompressFormat outputCompressFormat = Bitmap.CompressFormat.JPEG;
        private Uri outputUri;
        private int outputCompressQuality = 90;
        private int requestedWidth;
        private int requestedHeight;

        private ActivityBuilder() {
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            this.cropShape = cropShape;
            return this;
        }

        public ActivityBuilder setOutputCompressFormat(Bitmap.CompressFormat format) {
            this.outputCompressFormat = format;
            return this;
        }

        public ActivityBuilder setOutputUri(Uri outputUri) {
            this.outputUri = outputUri;
            return this;
        }

        public ActivityBuilder setOutputCompressQuality(int quality) {
            this.outputCompressQuality = quality;
            return this;
        }

        public ActivityBuilder setRequestedSize(int width, int height) {
            this.requestedWidth = width;
            this.requestedHeight = height;
            return this;
        }

        public void start(Context context, final Fragment fragment) {
            // Unlike the library, which starts its crop activity with these settings, this stub
            // never reads the builder's fields, and the cancelled result carries null data.
            new Handler(Looper.getMainLooper()).post(() ->
                    fragment.onActivityResult(CROP_IMAGE_ACTIVITY_REQUEST_CODE, Activity.RESULT_CANCELED, null));
        }
    }
}
