/*
 * A Handler callback whose behaviour is fixed by the type byte given at construction. Type 0
 * delivers pending iteration-finished events to the listeners of an EventListenerSet. Type 1
 * routes msg.what 1–4 to one of four playback checks on a FragmentPlansBinding. Every other type
 * drives an ExportSession: starting its loaders, queuing items, scheduling a single drain,
 * draining, and ending with an error code. All of this work runs on the handler's thread and
 * changes fields of the target directly.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.media3.transformer.ExportException;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MessageCallback implements Handler.Callback {
    public final byte type; // selects how handleMessage() treats the target
    /**
     * Cast according to type on every message, so a target that does not match its type fails with
     * ClassCastException.
     */
    public final Object target;

    public MessageCallback(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message msg){
        switch (type) {
            case 0:
                EventListenerSet listenerSet = (EventListenerSet) this.target;
                IterationFinishedEvent finishedEvent = listenerSet.iterationFinishedEvent;
                // Fails fast with a NullPointerException when no finished-event is set.
                finishedEvent.getClass();
                // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed
                // during invoke do not disturb this loop.
                for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) listenerSet.listeners) {
                    if (!entry.released && entry.needsIterationFinishedEvent) {
                        // The flags are taken and the entry is reset before invoke runs, so the
                        // entry is already cleared even if the listener throws.
                        EventFlags flags = entry.flagsBuilder.build();
                        entry.flagsBuilder = new FlagSetBuilder((byte) 2);
                        entry.needsIterationFinishedEvent = false;
                        finishedEvent.invoke(entry.listener, flags);
                    }
                    HandlerHolder handlerHolder = listenerSet.handler;
                    handlerHolder.getClass();
                    // stop if another iteration is already queued
                    if (handlerHolder.handler.hasMessages(1)) {
                        break;
                    }
                }
                // Reports the message as handled even when the loop stopped early.
                return true;
            case 1:
                FragmentPlansBinding binding = (FragmentPlansBinding) this.target;
                switch (msg.what) {
                    case 1:
                        ((SurfaceTimeoutCheck) binding.surfaceTimeoutCheck).check();
                    return true;
                    case 2:
                        ((PlayingStuckCheck) binding.playingStuckCheck).check();
                    return true;
                    case 3:
                        ((BufferingStuckCheck) binding.bufferingStuckCheck).check();
                    return true;
                    case 4:
                        ((LagStuckCheck) binding.lagStuckCheck).check();
                    return true;
                }
                // An unknown what returns false, which lets the Handler's own handleMessage
                // process the message.
                return false;
            default:
                ExportSession session = (ExportSession) this.target;
                // After release, only message 4 (end) still runs; any other message is consumed as
                // handled but ignored.
                if (session.released && msg.what != 4) {
                    return true;
                }
                boolean handled = true;
                try {
                    switch (msg.what) {
                        case 1:
                            ArrayList loaders = session.loaders;
                            for (int i = 0; i < loaders.size(); i++) {
                                ((BitmapSink) loaders.get(i)).start();
                            }
                        break;
                        case 2:
                            QueuedItem queuedItem = (QueuedItem) msg.obj;
                            session.pendingItems.add(queuedItem);
                            // The drainScheduled flag keeps a single drain message in flight:
                            // three items queued in a row send message 3 only for the first one.
                            if (!session.drainScheduled
                            ) {
                                session.handler.sendEmptyMessage(3);
                                session.drainScheduled = true;
                            }
                        break;
                        case 3:
                            session.drain();
                        break;
                        case 4:
                            session.end(msg.arg1, (ExportException) msg.obj);
                        break;
                        default:
                            handled = false;
                        break;
                    }
                } catch (ExportException e) {
                    // Any failure in a case ends the session with code 2; runtime exceptions are
                    // wrapped into an ExportException first.
                    session.end(2, e);
                } catch (RuntimeException e) {
                    session.end(2, ExportException.d(e));
                }
                // Stays true after a caught exception, because only an unknown what sets it to
                // false.
                return handled;
        }
    }
}
