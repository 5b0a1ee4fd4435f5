/*
 * Adapts lifecycle events to one of several behaviours chosen by kind, with target and extra
 * holding the two objects that behaviour needs. Kind 0 forwards each event to a
 * DefaultLifecycleObserver and then to an optional handler. Kinds 1 to 4 react to particular
 * events, and each can remove itself from its lifecycle. Any other kind dispatches the event
 * through a CallbackInfo's listener table. Each constructor fixes kind, so the casts in
 * handleResult hold only when target and extra match it.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

public final class LifecycleEventAdapter implements ResponseHandler {
    // Selects which of the observer behaviours below this instance implements.
    public final byte kind;
    /**
     * The object the behaviour acts on; its type depends on kind.
     */
    public final Object target;
    /**
     * Second object whose type depends on kind: a forwarding handler, an attach callback, a
     * runnable, a repository, a registry or a CallbackInfo.
     */
    public final Object extra;

    /**
     * Builds the kind 5 adapter: the CallbackInfo for the listener's class comes from the shared
     * ClassInfoCache map, or from cache.create when that map has none.
     */
    public LifecycleEventAdapter(ResponseListener target) {
        kind = 5;
        this.target = target;
        ClassInfoCache cache = ClassInfoCache.INSTANCE;
        Class clazz = target.getClass();
        CallbackInfo info = (CallbackInfo) cache.map.get(clazz);
        extra = info == null ? cache.create(clazz, null) : info;
    }

    @Override
    public final void handleResult(LifecycleOwnerRef owner, LifecycleEvent event) {
        byte kind = this.kind;
        Object target = this.target;
        Object extra = this.extra;
        switch (kind) {
            case 0:
                DefaultLifecycleObserver observer = (DefaultLifecycleObserver) target;
                switch (event) {
                    case ON_CREATE:
                        observer.onCreate(owner);
                        break;
                    case ON_START:
                        observer.onStart(owner);
                        break;
                    case ON_RESUME:
                        observer.onResume(owner);
                        break;
                    case ON_PAUSE:
                        observer.onPause(owner);
                        break;
                    case ON_STOP:
                        observer.onStop(owner);
                        break;
                    case ON_DESTROY:
                        observer.onDestroy(owner);
                        break;
                    case ON_ANY:
                        // An ON_ANY event is rejected through
                        // MultiTypeDispatcher.throwIllegalArgument and is not forwarded to the
                        // handler.
                        MultiTypeDispatcher.throwIllegalArgument("ON_ANY must not been send by anybody");
                        return;
                    default:
                        TaskFailure.throwNoWhenBranch();
                        return;
                }
                // After the observer callback, the same event goes to the optional handler held in
                // extra.
                ResponseHandler handler = (ResponseHandler) extra;
                if (handler != null) {
                    handler.handleResult(owner, event);
                }
                return;
            case 1:
                AttachTarget attachTarget = (AttachTarget) target;
                AttachCallback attachCallback = (AttachCallback) extra;
                // Runs only while the manager is not ready: the adapter unregisters itself first,
                // so this happens at most once per registration, and it attaches only if the
                // container is already attached to a window.
                if (!attachCallback.manager.isReady()) {
                    owner.getLifecycle().removeObserver(this);
                    View view = (FrameLayout) attachTarget.container;
                    WeakHashMap map = ViewRegistry.views;
                    if (view.isAttachedToWindow()) {
                        attachCallback.attach(attachTarget);
                    }
                }
                return;
            case 2:
                // On destroy, the pending runnable in extra is removed from the Handler so it
                // cannot run after the owner is gone, and then the adapter unregisters.
                if (event == LifecycleEvent.ON_DESTROY) {
                    ((Handler) target).removeCallbacks((TaskRunnable3) extra);
                    owner.getLifecycle().removeObserver(this);
                }
                return;
            case 3:
                // Fires once: at the first ON_START the adapter leaves the registry before
                // enabling saved-state recreation.
                if (event == LifecycleEvent.ON_START) {
                    ((LifecycleRegistry) target).removeObserver(this);
                    ((WorkoutRepository) extra).enableSavedStateRecreation();
                }
                return;
            case 4:
                ViewEventHandler eventHandler = (ViewEventHandler) target;
                int ordinal = event.ordinal();
                // Ordinal 1 enables the handler and ordinal 4 disables it, keeping the adapter
                // registered; ordinal 5 calls onAttached and then unregisters from the registry in
                // extra. Other ordinals are ignored.
                switch (ordinal) {
                    case 1:
                        eventHandler.setEnabled(true);
                        break;
                    default:
                        switch (ordinal) {
                            case 4:
                                eventHandler.setEnabled(false);
                                return;
                            default:
                                switch (ordinal) {
                                    case 5:
                                        eventHandler.onAttached();
                                        ((LifecycleRegistry) extra).removeObserver(this);
                                        return;
                                    default:
                                        return;
                                }
                        }
                }
                return;
            default:
                CallbackInfo info = (CallbackInfo) extra;
                ResponseListener listener = (ResponseListener) target;
                HashMap listeners = info.listeners;
                // Listeners registered for this exact event run first, then those registered for
                // ON_ANY, both receiving the actual event.
                CallbackInfo.dispatchEvent((List) listeners.get(event), owner, event, listener);
                CallbackInfo.dispatchEvent((List) listeners.get(LifecycleEvent.ON_ANY), owner, event, listener);
                return;
        }
    }

    /**
     * General constructor: the caller must pass a kind whose casts in handleResult match o and o1.
     */
    public LifecycleEventAdapter(Object o, Object o1, byte b) {
        kind = b;
        target = o;
        extra = o1;
    }

    /**
     * Kind 4 adapter, with extra being the registry the adapter leaves at ordinal 5.
     */
    public LifecycleEventAdapter(ViewEventHandler target, DismissCallback2 dismissCallback, LifecycleRegistry extra) {
        kind = 4;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 1 adapter pairing the target with the callback that attaches it.
     */
    public LifecycleEventAdapter(AttachCallback extra, AttachTarget target) {
        kind = 1;
        this.extra = extra;
        this.target = target;
    }
}
