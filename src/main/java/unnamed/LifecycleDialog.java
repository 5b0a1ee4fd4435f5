/*
 * Dialog that serves as its own lifecycle owner, saved-state owner and back-press owner. Each
 * content setter first tags the window's decor view with this dialog under four view-tree owner
 * ids, then delegates to Dialog. onCreate wires the back-invoked handler on newer platforms,
 * restores saved state and reports ON_CREATE. onStart reports ON_RESUME, and onStop reports
 * ON_DESTROY and then drops the tracker, so the next lifecycle request builds a new one. Back
 * presses go to a lazily built dispatcher rather than straight to Dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.window.OnBackInvokedDispatcher;
import io.sydarix.strong.R;

public class LifecycleDialog extends Dialog implements LifecycleOwnerRef, SavedStateOwnerRef {
    public LifecycleTracker lifecycleRegistry;
    public final LazyHolder savedStateController;
    public final kotlin.Lazy onBackPressedDispatcher;
    public final kotlin.Lazy onBackInvokedDispatcher;

    /**
     * Static bridge to the platform Dialog.onBackPressed, which the override here replaces with
     * dispatcher routing; code outside this class uses it to fall back to Dialog's own handling.
     */
    public static final void callSuperOnBackPressed(final LifecycleDialog dialog) {
        dialog.superOnBackPressed();
    }

    @Override
    public final LifecycleTracker getLifecycleTracker() {
        return this.getOrCreateLifecycle();
    }

    /**
     * Creates the tracker on first use and caches it in lifecycleRegistry; once onStop clears that
     * field, the next call creates a fresh tracker.
     */
    public final LifecycleTracker getOrCreateLifecycle() {
        var registry = this.lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleTracker(this, true);
            this.lifecycleRegistry = registry;
        }

        return registry;
    }


    @Override
    public void addContentView(final View view, final ViewGroup.LayoutParams params) {
        view.getClass();
        // Tags are set before the view is added, so the decor view already carries the owners when
        // the new content is attached.
        this.attachOwnerTags();
        super.addContentView(view, params);
    }

    public final DismissCallback2 getBackInvokedHandler() {
        return (DismissCallback2)this.onBackInvokedDispatcher.getValue();
    }

    // Stores this dialog on the decor view under each owner tag id.
    public final void attachOwnerTags() {
        Window window = this.getWindow();
        window.getClass();
        View decorView = window.getDecorView();
        decorView.getClass();
        decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        window = this.getWindow();
        window.getClass();
        decorView = window.getDecorView();
        decorView.getClass();
        decorView.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, this);
        window = this.getWindow();
        window.getClass();
        decorView = window.getDecorView();
        decorView.getClass();
        decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        window = this.getWindow();
        window.getClass();
        decorView = window.getDecorView();
        decorView.getClass();
        decorView.setTag(R.id.view_tree_navigation_event_dispatcher_owner, this);
    }

    @Override
    public final void onBackPressed() {
        ((BackPressDispatcher)this.onBackPressedDispatcher.getValue()).dispatchBackPress();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OnBackInvokedDispatcher exists only from API level 33, so older platforms rely on
        // onBackPressed alone.
        if (Build.VERSION.SDK_INT >= 33) {
            final DismissCallback2 handler = this.getBackInvokedHandler();
            final OnBackInvokedDispatcher dispatcher = BackInvokedSupport.getDispatcher(this);
            dispatcher.getClass();
            handler.setInvokedDispatcher(dispatcher);
        }

        // Restoration finishes before ON_CREATE is reported to the tracker.
        this.savedStateController.performRestore(savedInstanceState);
        this.getOrCreateLifecycle().handleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    public final Bundle onSaveInstanceState() {
        Bundle bundle = super.onSaveInstanceState();
        bundle.getClass();
        // The platform bundle must be non-null; the saved-state controller writes its entries into
        // it before it is returned.
        this.savedStateController.saveState(bundle);

        return bundle;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.getOrCreateLifecycle().handleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    public void onStop() {
        // ON_DESTROY is sent before the field is cleared, because after clearing,
        // getOrCreateLifecycle would build a new tracker and report the event to that one.
        this.getOrCreateLifecycle().handleEvent(LifecycleEvent.ON_DESTROY);
        this.lifecycleRegistry = null;
        super.onStop();
    }

    @Override
    public void setContentView(final View view) {
        view.getClass();
        this.attachOwnerTags();
        super.setContentView(view);
    }

    @Override
    public void setContentView(final int layoutResId) {
        this.attachOwnerTags();
        super.setContentView(layoutResId);
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        view.getClass();
        this.attachOwnerTags();
        super.setContentView(view, params);
    }

    @Override
    public final LazyHolder getSavedStateSource() {
        return (LazyHolder)this.savedStateController.secondary;
    }

    public LifecycleDialog(final Context context, final int themeResId) {
        super(context, themeResId);
        context.getClass();

        // Saved-state handling is built eagerly, while both back dispatchers are lazy and are
        // created by their first getValue call.
        this.savedStateController = new LazyHolder(new StateRestorer(this, new NetworkFactory(this, (byte) 27)), (byte) 15);
        this.onBackPressedDispatcher = kotlin.LazyKt.lazy(new FunctionFactory(this, (byte) 0));
        this.onBackInvokedDispatcher = kotlin.LazyKt.lazy(new FunctionFactory(this, (byte) 1));
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
