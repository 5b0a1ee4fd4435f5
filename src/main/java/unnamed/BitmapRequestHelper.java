/*
 * Base class for image request handlers. Its static helpers build BitmapFactory options and pick a
 * downsampling factor. Its instance methods supply defaults: no retries, and load throws for every
 * request unless a subclass overrides it.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.IOException;

public abstract class BitmapRequestHelper {
    /**
     * Returns 1 when i4 <= i2 and i3 <= i. Otherwise it takes the smaller of floor(i4/i2) and
     * floor(i3/i). For example, i=100, i2=50, i3=400, i4=300 gives min(6, 4) = 4. A zero i or i2
     * drops that ratio.
     */
    public static void calculateInSampleSize(int i, int i2, int i3, int i4, BitmapFactory.Options options, ImageRequest request) {
        int size;
        if (i4 <= i2 && i3 <= i) {
            size = 1;
        } else if (i2 == 0) {
            size = (int) Math.floor((float) i3 / i);
        } else if (i == 0) {
            size = (int) Math.floor((float) i4 / i2);
        } else {
            size = Math.min((int) Math.floor((float) i4 / i2), (int) Math.floor((float) i3 / i));
        }
        options.inSampleSize = size;
        // Cleared so the next decode with these options returns pixels and not only bounds.
        options.inJustDecodeBounds = false;
    }

    public static BitmapFactory.Options createDecodeOptions(ImageRequest request) {
        boolean requiresBounds = request.requiresBounds();
        if (requiresBounds) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = requiresBounds;
            options.inInputShareable = false;
            options.inPurgeable = false;
            return options;
        }
        // Null when the request needs no bounds pass.
        return null;
    }

    public int getRetryCount() {
        return 0;
    }

    public boolean isAndroidAssetUri(ImageRequest request) {
        Uri uri = request.uri;
        // The emptiness check keeps get(0) from throwing on a file URI that has no path.
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    public MeshData load(ImageRequest request, int i) throws IOException {
        throw new IllegalStateException("Unrecognized type of request: " + request);
    }

    public boolean supportsRetry(NetworkInfo networkInfo) {
        return false;
    }
}
