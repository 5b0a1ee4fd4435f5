/*
 * Static, stateless pass-throughs to Android platform calls: canvas Z ordering and drawing with
 * long colors, gradient shaders, typed asset opening, window bar contrast, inset edges, drawable
 * and media codec queries, audio offload checks, executor-based service binding and gesture
 * exclusion. Each method hands its arguments straight to one platform or library call and returns
 * that call's result unchanged, so behavior, exceptions and API-level requirements are exactly
 * those of the wrapped call. The only values added here are the image mime filter, the coordinator
 * style attribute and the fixed bind flags.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.text.MeasuredText;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Window;
import android.view.contentcapture.ContentCaptureSession;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import io.sydarix.strong.R;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class AndroidApi {
    /**
     * Reads the list from a drawable already narrowed by asColorStateListDrawable; the usual
     * sequence is isColorStateListDrawable, then the cast, then this call.
     */
    public static ColorStateList getColorStateList(ColorStateListDrawable asColorStateListDrawable) {
        ColorStateList usingConstantState = asColorStateListDrawable.getColorStateList();
        return usingConstantState;
    }
    /**
     * Turns on Z reordering so render nodes with elevation draw in depth order; it should be
     * balanced by a later disableZ on the same canvas.
     */
    public static void enableZ(Canvas canvas) {
        canvas.enableZ();
    }

    public static void disableZ(Canvas canvas) {
        canvas.disableZ();
    }

    /**
     * Colors are packed long color values, one per entry in stops when stops is given; the tile
     * mode decides what is drawn beyond the radius.
     */
    public static RadialGradient createRadialGradient(float centerX, float centerY, float radius, long[] colorLongs, float[] stops, Shader.TileMode tileMode) {
        RadialGradient radialGradient = new RadialGradient(centerX, centerY, radius, colorLongs, stops, tileMode);
        return radialGradient;
    }

    public static SweepGradient createSweepGradient(float x, float y, long[] colorLongs, float[] stops) {
        SweepGradient sweepGradient = new SweepGradient(x, y, colorLongs, stops);
        return sweepGradient;
    }

    /**
     * Asks the provider for the content as any image type, passing the bundle as options and no
     * cancellation signal; a provider that cannot supply it raises FileNotFoundException to the
     * caller.
     */
    public static AssetFileDescriptor openTypedAssetFile(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        AssetFileDescriptor assetFileDescriptor = contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
        return assetFileDescriptor;
    }

    /**
     * Plain cast: a drawable of any other class throws ClassCastException, so check with
     * isColorStateListDrawable first; null passes through as null.
     */
    public static ColorStateListDrawable asColorStateListDrawable(Drawable drawable) {
        ColorStateListDrawable colorStateListDrawable = (ColorStateListDrawable) drawable;
        return colorStateListDrawable;
    }

    public static boolean isColorStateListDrawable(Drawable drawable) {
        return drawable instanceof ColorStateListDrawable;
    }

    /**
     * Always turns status bar contrast off, unlike the navigation bar variant below, which takes
     * the flag from the caller.
     */
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void setNavigationBarContrastEnforced(Window window, boolean enabled) {
        window.setNavigationBarContrastEnforced(enabled);
    }

    /**
     * Each inset getter returns one edge of the Insets value as stored, with no conversion.
     */
    public static int getTop(Insets insets) {
        return insets.top;
    }

    public static boolean isProjected(Drawable drawable) {
        return drawable.isProjected();
    }

    public static String getCanonicalName(MediaCodec mediaCodec) {
        String canonicalName = mediaCodec.getCanonicalName();
        return canonicalName;
    }

    public static int getValueTypeForKey(MediaFormat mediaFormat, String key) {
        return mediaFormat.getValueTypeForKey(key);
    }

    public static boolean isOffloadedPlaybackSupported(AudioFormat format, AudioAttributes attributes) {
        return AudioManager.isOffloadedPlaybackSupported(format, attributes);
    }

    public static void setTintBlendMode(Drawable drawable, BlendMode value) {
        drawable.setTintBlendMode(value);
    }

    /**
     * Narrows an untyped session holder; a non-null object of another type throws
     * ClassCastException, and null stays null.
     */
    public static ContentCaptureSession asContentCaptureSession(Object contentCaptureSession) {
        ContentCaptureSession contentCaptureSession2 = (ContentCaptureSession) contentCaptureSession;
        return contentCaptureSession2;
    }

    public static int getBottom(Insets insets) {
        return insets.bottom;
    }

    /**
     * Stores the resolved attribute data on the layout, naming coordinatorLayoutStyle as the
     * default style attribute and no default style resource.
     */
    public static void saveAttributeDataForStyleable(CoordinatorLayout coordinatorLayout, Context context, int[] attrs, AttributeSet attributeSet, TypedArray attributes) {
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attributeSet, attributes, R.attr.coordinatorLayoutStyle, 0);
    }

    /**
     * Binds with the fixed flag value 4225, so callers cannot pick flags; connection callbacks run
     * on the given executor, and the result is the platform's answer to whether the bind was
     * accepted.
     */
    public static boolean bindServiceCompat(Context context, Intent intent, Executor executor, BoundServiceConnection connection) {
        return context.bindService(intent, 4225, executor, connection);
    }

    public static boolean isHardwareAccelerated(MediaCodecInfo mediaCodecInfo) {
        return mediaCodecInfo.isHardwareAccelerated();
    }

    public static boolean isSoftwareOnly(MediaCodecInfo mediaCodecInfo) {
        return mediaCodecInfo.isSoftwareOnly();
    }

    public static int getLeft(Insets insets) {
        return insets.left;
    }

    public static void drawColor(Canvas canvas, long color) {
        canvas.drawColor(color);
    }

    /**
     * Same fill as drawColor above, but with an explicit blend mode instead of the default
     * source-over.
     */
    public static void drawColorWithBlendMode(Canvas canvas, long color, BlendMode blendMode) {
        canvas.drawColor(color, blendMode);
    }

    /**
     * Fills the ring between the outer and inner rounded rectangles with the paint; each radii
     * array gives per-corner x and y radii.
     */
    public static void drawDoubleRoundRect(Canvas canvas, RectF outer, float[] outerRadii, RectF inner, float[] innerRadii, Paint paint) {
        canvas.drawDoubleRoundRect(outer, outerRadii, inner, innerRadii, paint);
    }

    public static void drawRenderNode(Canvas canvas, RenderNode renderNode) {
        canvas.drawRenderNode(renderNode);
    }

    /**
     * Draws the characters from start to end, shaped using the wider context range, at x, y in the
     * given direction.
     */
    public static void drawTextRun(Canvas canvas, MeasuredText text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
        canvas.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
    }

    public static int getRight(Insets insets) {
        return insets.right;
    }

    /**
     * Forwards the list unchecked; its elements are the rectangles, in view coordinates, where the
     * view keeps touches from system gestures.
     */
    public static void setSystemGestureExclusionRects(GestureExclusionView view, List rects) {
        view.setSystemGestureExclusionRects(rects);
    }
}
