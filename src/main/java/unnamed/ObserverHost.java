/*
 * Parent subscription that fans lifecycle calls out to child Subscriptions kept in a map keyed by
 * observer id. register links each child through its own ChildCaller and a ChildEventForwarder
 * that receives its events. start, stop and destroy pass the call to each child, and release
 * detaches every child and empties the map. The handler, transferObserver and playerIdentity must
 * be set before register.
 */
package unnamed;

import android.os.Handler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ObserverHost extends Subscription {
    public Handler handler;
    /**
     * Holds, per observer id, the child source, its caller and the listener that release removes
     * again.
     */
    public final HashMap observers = new HashMap();

    @Override
    public final void start() {
        Iterator iterator = this.observers.values().iterator();

        while(iterator.hasNext()) {
            ChildSourceHolder holder = (ChildSourceHolder)iterator.next();
            holder.source.enable(holder.caller);
        }

    }

    @Override
    public final void stop() {
        Iterator iterator = this.observers.values().iterator();

        while(iterator.hasNext()) {
            ChildSourceHolder holder = (ChildSourceHolder)iterator.next();
            holder.source.disable(holder.caller);
        }

    }

    @Override
    public void destroy() {
        Iterator iterator = this.observers.values().iterator();

        while(iterator.hasNext()) {
            ChildSourceHolder holder = (ChildSourceHolder)iterator.next();
            holder.source.destroy();
        }

    }

    @Override
    public void release() {
        HashMap observers = this.observers;
        Iterator iterator = observers.values().iterator();

        while(iterator.hasNext()) {
            ChildSourceHolder holder = (ChildSourceHolder)iterator.next();
            Subscription source = holder.source;
            ChildEventForwarder listener = holder.listener;
            source.releaseSource(holder.caller);
            source.removeEventListener(listener);
            source.removeCallbackListener(listener);
        }

        observers.clear();
    }

    /**
     * Returns timeUs unchanged unless a subclass overrides it; adjustIndex below does the same for
     * indices.
     */
    public long adjustTimeUs(long timeUs, Object observerId) {
        return timeUs;
    }

    public int adjustIndex(int index, Object observerId) {
        return index;
    }

    public abstract void attach(Object observerId, Subscription child, ChartResult result);

    public abstract PeriodId wrap(Object observerId, PeriodId periodId);

    public final void register(Object observerId, Subscription child) {
        HashMap observers = this.observers;
        // Registering an id already in the map fails this check before anything is created.
        MiscUtilKt.requireTrue(!observers.containsKey(observerId));
        ChildCaller caller = new ChildCaller(this, observerId);
        ChildEventForwarder listener = new ChildEventForwarder(this, observerId);
        observers.put(observerId, new ChildSourceHolder(child, caller, listener));
        Handler handler = this.handler;
        // These getClass calls throw NullPointerException on a null handler or child before any
        // listener is added.
        handler.getClass();
        child.getClass();
        CopyOnWriteArrayList eventListeners = child.eventDispatcher.listeners;
        HandlerListener handlerListener = new HandlerListener();
        handlerListener.handler = handler;
        handlerListener.listener = listener;
        // Events from the child are posted through the handler; the callback listener added below
        // has none.
        eventListeners.add(handlerListener);
        this.handler.getClass();
        CopyOnWriteArrayList callbackListeners = child.callbackDispatcher.listeners;
        CallbackListener callbackListener = new CallbackListener();
        callbackListener.listener = listener;
        callbackListeners.add(callbackListener);
        TransferObserver transferObserver = this.transferObserver;
        transferObserver.getClass();
        PlayerIdentity playerIdentity = this.playerIdentity;
        playerIdentity.getClass();
        child.prepare(caller, transferObserver, playerIdentity);
        // A newly prepared child is disabled at once while no caller is enabled on this host.
        if (enabledCallers.isEmpty()) {
            child.disable(caller);
        }
    }
}
