package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;

public final class MediaPlayerSession {
    public final EmptyKey emptyKey;
    public ProcessingSession session;
    public final TypedHolder typedHolder;
    public final String tag;
    public final Context context;
    public final SourceFactory sourceFactory;
    public final MessageHandler trackSelector;
    public final ImmutableIntList intList;
    public final SessionConfig config;
    public final CalendarDialogBinding binding;
    public final WrappedDelegate2 delegate;
    public final ProgressUpdate progressUpdate;
    public final boolean enabled;
    public final EventDispatcher handler;
    public final PlayerFactory playerFactory;
    public final TypedHolder holder;
    public final LogSessionId logSessionId;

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
            final MessageHandler messageHandler = session.messageHandler;
            final PendingMessage pendingMessage = MessageHandler.obtainPendingMessage();
            pendingMessage.message = messageHandler.handler.obtainMessage(4, 1, 0, null);
            pendingMessage.send();
        }
        session.releaseSignal.await();
        session.releaseSignal.reset();
        final RuntimeException releaseException = session.releaseException;
        if (releaseException != null) {
            throw releaseException;
        }
    }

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

    public MediaPlayerSession(final Context context, final SessionConfig config, final ProgressUpdate progressUpdate, final EmptyKey emptyKey, final SourceFactory sourceFactory, final PlayerFactory playerFactory, final ImmutableIntList intList, final WrappedDelegate2 delegate, final CalendarDialogBinding binding, final MessageHandler trackSelector, final LogSessionId logSessionId, final boolean enabled, final TypedHolder typedHolder, final String tag) {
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
