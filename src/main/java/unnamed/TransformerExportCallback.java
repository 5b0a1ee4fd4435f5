/*
 * Passes frame-processing events on to an ExporterHolder and reports failures through a
 * TaggedCallbackDispatcher instead of throwing. The constructor builds a ServerTransformer with
 * this object as its listener, then sets effects and output on it. On a size change the frame
 * export is resized and the resulting surface is handed to the transformer. Rendered frames record
 * their time and commit the export. frameCount and pendingCount are only changed while holding
 * lock.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.transformer.ExportException;

import java.util.List;

// Listener that forwards frame processing events to the export pipeline.
public final class TransformerExportCallback implements ExportListener {
    public int frameCount;
    public int pendingCount;
    public final ExporterHolder exporter;
    public final TaggedCallbackDispatcher listener;
    public final Object lock;
    public final boolean isEnabled;
    public final long timeoutMs;
    public final ServerTransformer transformer;

    public TransformerExportCallback(
            ExporterHolder exporter,
            Context context,
            TransformerFactory transformerFactory,
            MuxerFactory muxerFactory,
            RealmObjectFactory outputFactory,
            List effects,
            TaggedCallbackDispatcher listener,
            long timeoutMs,
            boolean isEnabled) {
        this.exporter = exporter;
        this.listener = listener;
        this.lock = new Object();
        this.isEnabled = isEnabled;
        this.timeoutMs = timeoutMs;
        ServerTransformer t = transformerFactory.create(
            context, muxerFactory, this, NoOpEffects.INSTANCE, timeoutMs, isEnabled);
        t.setEffects(effects);
        t.setOutput(outputFactory);
        this.transformer = t;
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        SurfaceHolder surface;
        try {
            surface = exporter.frameExport.resize(width, height);
        } catch (ExportException e) {
            listener.accept(e);
            // After a failure is reported, the transformer is still given a null surface.
            surface = null;
        }
        transformer.setSurface(surface);
    }

    @Override
    public final void onFrameDropped(long pts, boolean timedOut) {
        // A dropped frame is counted only when isEnabled is false; otherwise the event is ignored.
        if (!isEnabled) {
            synchronized (lock) {
                pendingCount++;
            }
            decrementPending();
            return;
        }
    }

    @Override
    public final void onFrameRendered(long frameTimeMicros) {
        // The frame time is stored before commit, so it stays recorded even if commit fails.
        exporter.lastFrameTime = frameTimeMicros;
        try {
            if (false) {
                throw (ExportException) null;
            }
            exporter.frameExport.commit();
            return;
        } catch (ExportException e) {
            listener.accept(e);
            return;
        }
    }

    public final void decrementPending() {
        boolean rollbackPending = false;
        synchronized (lock) {
            // A pending frame is settled only while frameCount is below -1. For example,
            // frameCount -3 with one pending frame becomes -2 with none, and adjust(-3) is then
            // called outside the lock.
            if (pendingCount > 0 && frameCount < -1) {
                frameCount++;
                pendingCount--;
                rollbackPending = true;
            }
        }
        if (rollbackPending) {
            transformer.adjust(-3L);
        }
    }

    @Override
    public final void onError(VideoFrameProcessingException e) {
        ExportException export = new ExportException(
            "Video frame processing error", e, 5001, 0);
        listener.accept(export);
    }
}
