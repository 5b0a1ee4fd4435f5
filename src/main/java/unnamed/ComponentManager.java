package unnamed;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Creates and keeps the component of one activity, service or fragment through Hilt's managers.
 * For an activity it also ties the retained component's saved state to the activity's
 * lifecycle: call initSavedState after super.onCreate and clearSavedState in onDestroy (the other
 * names below do the same).
 */
public class ComponentManager implements GeneratedComponentManager<Object> {
    public final Object owner;
    public final GeneratedComponentManager<Object> manager;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ComponentManager(Activity activity) {
        this.owner = activity;
        this.manager = new ActivityComponentManager(activity);
    }

    public ComponentManager(Service service) {
        this.owner = service;
        this.manager = new ServiceComponentManager(service);
    }

    public ComponentManager(Fragment fragment) {
        this.owner = fragment;
        this.manager = new FragmentComponentManager(fragment);
    }

    /** The Activity behind a context, unwrapping ContextWrappers. */
    public static Context findActivity(Context context) {
        return FragmentComponentManager.findActivity(context);
    }

    @Override
    public final Object generatedComponent() {
        return manager.generatedComponent();
    }

    public final Object component() {
        return generatedComponent();
    }

    public final Object getComponent() {
        return generatedComponent();
    }

    public final Object d() {
        return generatedComponent();
    }

    /** Runs after the activity's super.onCreate: gives the retained component its extras. */
    public final void initSavedState() {
        if (!(manager instanceof ActivityComponentManager)) {
            return;
        }
        Activity activity = (Activity) owner;
        // Without a Hilt application there is no retained component to hold the state.
        if (!(activity.getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        savedStateHandleHolder = ((ActivityComponentManager) manager).getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(((ComponentActivity) activity).getDefaultViewModelCreationExtras());
        }
    }

    /** Runs in the activity's onDestroy. */
    public final void clearSavedState() {
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final void attach() {
        initSavedState();
    }

    public final void prepare() {
        initSavedState();
    }

    public final void onActivityCreated() {
        initSavedState();
    }

    public final void c() {
        initSavedState();
    }

    public final void detach() {
        clearSavedState();
    }

    public final void clear() {
        clearSavedState();
    }

    public final void release() {
        clearSavedState();
    }

    public final void onActivityDestroyed() {
        clearSavedState();
    }

    public final void a() {
        clearSavedState();
    }
}
