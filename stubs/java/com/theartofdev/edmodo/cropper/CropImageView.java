// Stand-in for the cropper's CropImageView (not served under this name): only its result holder is used.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {
    /** A crop result: the Uri of the cropped image. */
    public static class CropResult {
        public Uri uri;
    }
}
