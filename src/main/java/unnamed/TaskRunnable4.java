/*
 * Runs one of several small media tasks chosen by kind, each casting target and argument to the
 * types it needs. The tasks are: forwarding a frame or a size change to a callback, dispatching a
 * state update, nudging a render pipeline, replacing a frame processor's output surface, releasing
 * a pending frame, and marking a worker idle so a waiting thread is released. Every kind above 5
 * takes the final branch.
 */
package unnamed;

import android.opengl.EGLDisplay;
import android.util.SparseArray;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.GlUtil$GlException;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public final class TaskRunnable4 implements RunnableTask {
    public final byte kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable4(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        boolean z = false;
        switch (b) {
            case 0:
                UserSettings settings = (UserSettings) this.target;
                FrameToken pts = (FrameToken) this.argument;
                FrameCallback frameCallback = (FrameCallback) (settings.callback);
                frameCallback.onFrame(pts);
                return;

            case 1:
                ((StateNotifier) this.target).dispatch((StateUpdate) this.argument, true);
                return;

            case 2:
                RenderPipeline pipeline = (RenderPipeline) this.target;
                // A resource that is no longer the pipeline's active one is ignored, so a late
                // task for a replaced resource does nothing.
                if (((GlResource) this.argument) != pipeline.activeResource) {
                    return;
                }
                pipeline.pendingCount++;
                pipeline.drain();
                return;

            case 3:
                FrameProcessor frameProcessor = (FrameProcessor) this.target;
                SurfaceInfo surfaceInfo = (SurfaceInfo) this.argument;
                // Nothing happens when a release task is set or the new info equals the current
                // one, including when both are null.
                if (frameProcessor.releaseTask == null && !Objects.equals(frameProcessor.outputSurfaceInfo, surfaceInfo)) {
                    SurfaceInfo current = frameProcessor.outputSurfaceInfo;
                    // EGL teardown runs only when there is a current surface and the new info is
                    // null or wraps a different surface; a change of size only keeps the EGL
                    // surface.
                    if (current != null && (surfaceInfo == null || !current.surface.equals(surfaceInfo.surface))) {
                        Executor executor = frameProcessor.listenerExecutor;
                        EGLDisplay eglDisplay = frameProcessor.eglDisplay;
                        if (frameProcessor.outputEglSurface != null) {
                            try {
                                if (false) {
                                    throw (GlUtil$GlException) null;
                                }
                                if (false) {
                                    throw (VideoFrameProcessingException) null;
                                }
                                GlResource framebuffer = frameProcessor.outputFramebuffer;
                                if (framebuffer != null) {
                                    framebuffer.release();
                                    frameProcessor.outputFramebuffer = null;
                                }
                                // The context is first moved to a 1x1 placeholder surface, so the
                                // output surface is no longer current when it is destroyed.
                                GlHelper.focusPlaceholderSurface(eglDisplay, frameProcessor.eglContext, frameProcessor.placeholderSurface, 1, 1);
                                GlHelper.destroySurface(eglDisplay, frameProcessor.outputEglSurface);
                            } catch (GlUtil$GlException e) {
                                // GL and processing errors are handed to the listener executor as
                                // tasks of kind 4 or 5 instead of being thrown from this runnable.
                                executor.execute(new DispatchRunnable2(frameProcessor, e, (byte) 4));
                            } catch (VideoFrameProcessingException e2) {
                                executor.execute(new DispatchRunnable2(frameProcessor, e2, (byte) 5));
                            } finally {
                                // The field is cleared even after a failure, so the torn-down
                                // surface reference is not kept.
                                frameProcessor.outputEglSurface = null;
                            }
                        }
                    }
                    SurfaceInfo previous = frameProcessor.outputSurfaceInfo;
                    // For example, 1920x1080 at rotation 0 replaced by the same size at rotation
                    // 90 sets the flag. A new surface with identical width, height and rotation
                    // leaves it false.
                    frameProcessor.outputSizeChanged = previous == null || surfaceInfo == null
                            || previous.width != surfaceInfo.width
                            || previous.height != surfaceInfo.height
                            || previous.rotation != surfaceInfo.rotation ? true : z;
                    frameProcessor.outputSurfaceInfo = surfaceInfo;
                }
                return;

            case 4:
                SizeChangeDispatcher dispatcher = (SizeChangeDispatcher) this.target;
                FrameSize frameSize = (FrameSize) this.argument;
                ((FrameCallback) dispatcher.callback).onSizeChanged((FrameSource) dispatcher.source, frameSize.width, frameSize.height);
                return;

            case 5:
                FrameReleaser releaser = (FrameReleaser) this.target;
                FrameToken frame = (FrameToken) this.argument;
                FrameRegistry registry = releaser.registry;
                registry.getClass();
                int i = frame.id;
                GlHelper.checkThread();
                FrameErrorSink frameErrorSink = registry.sink;
                SparseArray sparseArray = frameErrorSink.pendingFrames;
                String debugInfo = DebugTags.debugInfo;
                // The frame id must already be pending. The listener receives the payload before
                // the entry is removed and the sink is updated.
                Checks.checkState(sparseArray.indexOfKey(i) >= 0);
                PendingFrame pendingFrame = (PendingFrame) sparseArray.get(i);
                pendingFrame.listener.onRelease(pendingFrame.payload);
                sparseArray.remove(i);
                frameErrorSink.update();
                return;

            default:
                WorkerState workerState = (WorkerState) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                // busy is cleared under the lock before countDown, so a thread released by the
                // latch that then takes the lock sees false.
                synchronized (workerState.lock) {
                    workerState.busy = false;
                }
                countDownLatch.countDown();
                return;
        }
    }
}
