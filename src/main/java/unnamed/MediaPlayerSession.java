/*
 * Holds the inputs for one media processing job (a Composition, a TransformationRequest, audio and
 * video processor factories, handler wrappers and a log session id) and wraps an optional
 * ProcessingSession. stop and queryState do nothing when no session is set, and queryState then
 * returns 0. They coordinate with the session through its stateLock and progressLock.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;

import androidx.media3.common.VideoFrameProcessor;
import androidx.media3.common.util.HandlerWrapper;
import androidx.media3.transformer.AudioMixer;
import androidx.media3.transformer.Composition;
import androidx.media3.transformer.ProgressHolder;
import androidx.media3.transformer.TransformationRequest;

import com.google.common.collect.ImmutableList;

public final class MediaPlayerSession {
    public final EmptyKey emptyKey;
    public ProcessingSession session;
    public final SeekState seekState = new SeekState();
    public final TypedHolder typedHolder;
    public final String tag;
    public final Context context;
    public final AudioMixer.Factory sourceFactory;
    public final HandlerWrapper trackSelector;
    public final ImmutableList intList;
    public final Composition config;
    public final CalendarDialogBinding binding;
    public final WrappedDelegate2 delegate;
    public final TransformationRequest progressUpdate;
    public final boolean enabled;
    public final EventDispatcher handler;
    public final VideoFrameProcessor.Factory playerFactory;
    public final TypedHolder holder;
    public final LogSessionId logSessionId;

    /**
     * Releases the session synchronously. Under stateLock it returns early if the session is
     * already released; otherwise it prepares the release and posts message 4 with arg 1 to the
     * session's handler. Then it waits for releaseSignal and rethrows any exception the release
     * recorded.
     */
    public final void stop() {
        final ProcessingSession session = this.session;
        if (session == null) {
            return;
        }
        synchronized (session.stateLock) {
            if (session.released) {
                return;
            }
            session.prepareRelease();
            final HandlerWrapper messageHandler = session.messageHandler;
            // (SystemHandlerWrapper's pooled message, through the public HandlerWrapper.)
            final HandlerWrapper.Message pendingMessage = messageHandler.obtainMessage(4, 1, 0, null);
            pendingMessage.sendToTarget();
        }
        // The wait happens after leaving stateLock, so the lock is free while the release
        // completes, and it cannot be cut short by interruption.
        session.releaseSignal.blockUninterruptible();
        session.releaseSignal.close();
        final RuntimeException releaseException = session.releaseException;
        if (releaseException != null) {
            throw releaseException;
        }
    }

    /**
     * Returns the session's progress state. Only when the state is 2 does it copy the progress
     * value into progressHolder, inside the same lock so state and value match. With no session it
     * returns 0 and leaves the holder untouched.
     */
    public final int queryState(final ProgressHolder progressHolder) {
        final ProcessingSession session = this.session;
        if (session == null) {
            return 0;
        }
        int state;
        synchronized (session.progressLock) {
            state = session.progressState;
            if (state == 2) {
                progressHolder.progress = session.progress;
            }
        }
        return state;
    }

    public MediaPlayerSession(final Context context, final Composition config, final TransformationRequest progressUpdate, final EmptyKey emptyKey, final AudioMixer.Factory sourceFactory, final VideoFrameProcessor.Factory playerFactory, final ImmutableList intList, final WrappedDelegate2 delegate, final CalendarDialogBinding binding, final HandlerWrapper trackSelector, final LogSessionId logSessionId, final boolean enabled, final TypedHolder typedHolder, final String tag) {
        this.context = context;
        this.config = config;
        this.progressUpdate = progressUpdate;
        this.emptyKey = emptyKey;
        this.sourceFactory = sourceFactory;
        this.playerFactory = playerFactory;
        this.intList = intList;
        this.delegate = delegate;
        this.binding = binding;
        this.trackSelector = trackSelector;
        this.logSessionId = logSessionId;
        this.typedHolder = typedHolder;
        this.tag = tag;
        this.enabled = enabled;
        this.handler = new EventDispatcher();
        this.holder = new TypedHolder(this, (byte)19);
    }
}
