// Stand-in for Android Image Cropper (com.theartofdev.edmodo.cropper; not served here): there is no crop screen.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum CropShape {
        RECTANGLE,
        OVAL
    }
}
