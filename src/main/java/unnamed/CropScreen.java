/*
 * Builds the crop screen as a plain Android view hosted by AndroidView. CropView stacks the touch
 * area over the button row. CropArea keeps a matrix from image pixels to view pixels, rebuilt on
 * each size change, and uses it both to draw and to turn finger movement back into image pixels
 * for CropState.move. The crop rectangle lives in CropState in image pixels, so the Crop button
 * can read it without converting.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The image crop screen: the image fitted to the screen with the crop rectangle over it (drag to
 * move, pinch to scale), and Cancel / Crop buttons. Crop hands the rectangle in the image's pixels
 * to onCropped; Cancel calls onCancel. The screen is a plain view inside the composition.
 */
public final class CropScreen {
    private CropScreen() {
    }

    public static void content(CropState state, ImageCropOptions options, Function1 onCropped, Function0 onCancel, Composer composer, int changed) {
        // The factory runs when the view is created, so the view keeps the state and callbacks it
        // was built with.
        Function1 factory = context -> new CropView((Context) context, state, options, onCropped, onCancel);
        // Default mask 4: the update callback keeps its default.
        AndroidView_androidKt.AndroidView(factory, Modifier.Companion, null, composer, 0, 4);
    }

    /** The image with the crop rectangle above a row of two buttons. */
    static final class CropView extends LinearLayout {
        CropView(Context context, CropState state, ImageCropOptions options, Function1 onCropped, Function0 onCancel) {
            super(context);
            setOrientation(VERTICAL);
            setBackgroundColor(Color.BLACK);
            state.applyOptions(options);
            // Height 0 with weight 1 gives the crop area all the height the button row leaves.
            addView(new CropArea(context, state, options.cropShape), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            Button cancel = new Button(context);
            cancel.setText(android.R.string.cancel);
            cancel.setOnClickListener(view -> onCancel.invoke());
            Button crop = new Button(context);
            crop.setText(android.R.string.ok);
            crop.setOnClickListener(view -> {
                Rect rect = new Rect();
                // Rounds to whole pixels and then clips to the bitmap. For example, (-3.4, 10.6,
                // 120.5, 80) in a 100-pixel-wide image rounds to (-3, 11, 121, 80) and clips to
                // (0, 11, 100, 80).
                state.cropRect.round(rect);
                rect.intersect(0, 0, state.bitmap.getWidth(), state.bitmap.getHeight());
                // A rectangle with zero width or height is not handed on, and the press does
                // nothing.
                if (!rect.isEmpty()) {
                    onCropped.invoke(rect);
                }
            });
            buttons.addView(cancel);
            buttons.addView(crop);
            addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Draws the fitted image, dims what lies outside the rectangle and moves/scales it by touch. */
    static final class CropArea extends View {
        private final CropState state;
        private final CropShape shape;
        /**
         * Maps image pixels to view pixels, and it is set only in onSizeChanged. scale holds the
         * same factor, used to turn touch distances back into image pixels.
         */
        private final Matrix imageToView = new Matrix();
        private final Paint dim = new Paint();
        private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final ScaleGestureDetector scaleDetector;
        /**
         * This is 1 until the first layout sets the fitted factor.
         */
        private float scale = 1f;
        private float lastX;
        private float lastY;

        CropArea(Context context, CropState state, CropShape shape) {
            super(context);
            this.state = state;
            this.shape = shape;
            // Black at alpha 0x99 (153 of 255), so the image shows through the dimmed part.
            dim.setColor(0x99000000);
            border.setColor(Color.WHITE);
            border.setStyle(Paint.Style.STROKE);
            // The stroke is 2 dp, converted with the display density.
            border.setStrokeWidth(2f * context.getResources().getDisplayMetrics().density);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // Spreading the fingers shows more of the image, so the rectangle grows.
                    CropArea.this.state.scale(detector.getScaleFactor());
                    invalidate();
                    return true;
                }
            });
        }

        @Override
        protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            int imageWidth = state.bitmap.getWidth();
            int imageHeight = state.bitmap.getHeight();
            // The smaller ratio makes the whole image fit. For example, a 1080x1920 view and a
            // 4000x3000 image give min(0.27, 0.64) = 0.27, so the image is drawn 1080x810 and
            // shifted down (1920 - 810) / 2 = 555.
            scale = Math.min((float) width / imageWidth, (float) height / imageHeight);
            imageToView.setScale(scale, scale);
            imageToView.postTranslate((width - imageWidth * scale) / 2f, (height - imageHeight * scale) / 2f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(state.bitmap, imageToView, null);
            RectF rect = new RectF();
            // The crop rectangle is kept in image pixels, so it is mapped into view pixels before
            // drawing.
            imageToView.mapRect(rect, state.cropRect);
            Path outside = new Path();
            // With even-odd filling, the area inside both the image bounds and the crop shape is
            // left out, so only the image around the crop shape is dimmed. The letterbox bands are
            // not dimmed.
            outside.setFillType(Path.FillType.EVEN_ODD);
            RectF image = new RectF(0f, 0f, state.bitmap.getWidth(), state.bitmap.getHeight());
            imageToView.mapRect(image);
            outside.addRect(image, Path.Direction.CW);
            if (shape == CropShape.OVAL) {
                outside.addOval(rect, Path.Direction.CW);
                canvas.drawPath(outside, dim);
                canvas.drawOval(rect, border);
            } else {
                outside.addRect(rect, Path.Direction.CW);
                canvas.drawPath(outside, dim);
                canvas.drawRect(rect, border);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The detector is fed every event first so it sees the whole pinch, including the
            // events handled below.
            scaleDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    // Returning true on the first touch claims the gesture, so the later move
                    // events come to this view.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // A drag is ignored while pinching or with several fingers down, so a pinch
                    // does not also slide the rectangle.
                    if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                        // Dividing by scale turns view pixels into image pixels. At scale 0.27, a
                        // 27-pixel drag moves the rectangle 100 image pixels.
                        state.move((event.getX() - lastX) / scale, (event.getY() - lastY) / scale);
                        invalidate();
                    }
                    // These are updated even when the move is ignored, so the next drag starts
                    // from the current finger and does not jump.
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                case MotionEvent.ACTION_POINTER_UP: {
                    // When one finger lifts, tracking switches to a finger that stays down: index
                    // 1 if index 0 lifted, and index 0 otherwise.
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    lastX = event.getX(remaining);
                    lastY = event.getY(remaining);
                    return true;
                }
                default:
                    // Other actions, such as the last finger lifting, get View's default handling.
                    return super.onTouchEvent(event);
            }
        }
    }
}
