// Stand-in for the cropper's launcher (not served under this name): starts the crop screen for a
// result under request code 203 and reads that result back.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropLauncher {
    public static final int CROP_REQUEST_CODE = 203;

    public static Builder activity(Uri uri) {
        return new Builder(uri);
    }

    /** The crop result in data, or null when there is none. */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        Uri uri = data == null ? null : (Uri) data.getParcelableExtra(CropImageActivity.EXTRA_RESULT_URI);
        if (uri == null) {
            return null;
        }
        CropImageView.CropResult result = new CropImageView.CropResult();
        result.uri = uri;
        return result;
    }

    public static class Builder {
        private final Uri uri;
        private boolean square;
        private boolean png;

        Builder(Uri uri) {
            this.uri = uri;
        }

        /** Crop a centred square. */
        public Builder applyCropOptions() {
            square = true;
            return this;
        }

        /** Write PNG instead of JPEG. */
        public Builder applyOutputOptions() {
            png = true;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class).setData(uri)
                    .putExtra(CropImageActivity.EXTRA_SQUARE, square)
                    .putExtra(CropImageActivity.EXTRA_PNG, png);
            activity.startActivityForResult(intent, CROP_REQUEST_CODE);
        }
    }
}
