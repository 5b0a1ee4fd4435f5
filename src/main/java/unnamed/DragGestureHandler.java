/*
 * Handles pointer input for a crop gesture by starting a coroutine. The coroutine gets the handle
 * states, coordinates, size and scale limits, padding and bounds keys captured at construction.
 * The fields are final and are only forwarded, and each invocation builds a fresh
 * CropDragCoroutine from them.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final ImageCropOptions dragConfig;
    public final CoroutineContextKey endBounds;
    public final HandleState endHandle;
    public final float endX;
    public final HandleState centerHandle;
    public final float centerX;
    public final LaunchScope gestureState;
    public final float horizontalPadding;
    public final float minSize;
    public final float maxSize;
    public final float maxScale;
    public final HandleState startHandle;
    public final float startX;
    public final float startY;
    public final CoroutineContextKey startBounds;

    /**
     * Stores the values without any checks, for example that minSize does not exceed maxSize.
     */
    public DragGestureHandler(float horizontalPadding, HandleState startHandle, float startX, float startY, HandleState endHandle, float endX, HandleState centerHandle, float centerX, LaunchScope gestureState, ImageCropOptions dragConfig, float minSize, float maxSize, float maxScale, CoroutineContextKey startBounds, CoroutineContextKey endBounds) {
        this.horizontalPadding = horizontalPadding;
        this.startHandle = startHandle;
        this.startX = startX;
        this.startY = startY;
        this.endHandle = endHandle;
        this.endX = endX;
        this.centerHandle = centerHandle;
        this.centerX = centerX;
        this.gestureState = gestureState;
        this.dragConfig = dragConfig;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.maxScale = maxScale;
        this.startBounds = startBounds;
        this.endBounds = endBounds;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // A new coroutine object is built on every invocation, so no coroutine state carries from
        // one pointer-input run into the next.
        Object executeOnDispatcher = AppHelpers.executeOnDispatcher(scope, new CropDragCoroutine(this.horizontalPadding, this.startHandle, this.startX, this.startY, this.endHandle, this.endX, this.centerHandle, this.centerX, this.gestureState, this.dragConfig, this.minSize, this.maxSize, this.maxScale, this.startBounds, this.endBounds, null), continuation);
        // Follows the suspend-function convention. When the dispatched work suspended, the
        // COROUTINE_SUSPENDED marker is passed up so the caller resumes later. Otherwise the work
        // finished and Unit is returned.
        return executeOnDispatcher == CoroutineSingletons.COROUTINE_SUSPENDED ? executeOnDispatcher : Unit.INSTANCE;
    }
}
