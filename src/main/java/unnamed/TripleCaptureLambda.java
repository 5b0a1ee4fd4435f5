package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A lambda over three captured values. Kind 7: the crop screen's "crop" with (activity, source
 * bitmap, options); it gets the crop rectangle in the bitmap's pixels, cuts it out, scales it down
 * to the requested size, masks an oval shape, writes it to the options' output URI (or a new file
 * in the cache folder) and closes the activity with RESULT_OK and the URI as
 * io.sydarix.strong.image_crop.RESULT_URI. A failed write closes it with result code 0.
 */
public final class TripleCaptureLambda implements Function1 {
    public final byte kind;
    public final Object $first;
    public final Object $second;
    public final Object $third;

    public TripleCaptureLambda(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.$first = first;
        this.$second = second;
        this.$third = third;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 7: {
                Activity activity = (Activity) this.$first;
                Bitmap source = (Bitmap) this.$second;
                ImageCropOptions options = (ImageCropOptions) this.$third;
                Rect rect = (Rect) p1;
                Bitmap cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
                // A requested size only shrinks the image, keeping its ratio.
                if (options.outputRequestWidth > 0 && options.outputRequestHeight > 0
                        && (cropped.getWidth() > options.outputRequestWidth || cropped.getHeight() > options.outputRequestHeight)) {
                    float factor = Math.min((float) options.outputRequestWidth / cropped.getWidth(), (float) options.outputRequestHeight / cropped.getHeight());
                    cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * factor)), Math.max(1, Math.round(cropped.getHeight() * factor)), true);
                }
                if (options.cropShape == CropShape.OVAL) {
                    Bitmap oval = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                    new Canvas(oval).drawOval(0f, 0f, cropped.getWidth(), cropped.getHeight(), paint);
                    cropped = oval;
                }
                try {
                    Uri output = options.customOutputUri;
                    if (output == null) {
                        String suffix = options.outputCompressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
                        output = Uri.fromFile(File.createTempFile("cropped", suffix, activity.getCacheDir()));
                    }
                    try (OutputStream stream = activity.getContentResolver().openOutputStream(output)) {
                        if (stream == null) {
                            throw new IOException("No stream for " + output);
                        }
                        cropped.compress(options.outputCompressFormat, options.outputCompressQuality, stream);
                    }
                    activity.setResult(-1, new Intent().putExtra("io.sydarix.strong.image_crop.RESULT_URI", output));
                } catch (IOException e) {
                    AppLog.logError("Saving the cropped image failed: " + e.getMessage());
                    activity.setResult(0);
                }
                activity.finish();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("Unknown lambda kind " + this.kind);
        }
    }
}
