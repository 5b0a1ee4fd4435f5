/*
 * Backs Hilt's activity-retained scope. A Builder takes the singleton component and a
 * SavedStateHandleHolder, and build() fails without the holder. The built component hands out
 * builders for activity components made from itself and the same singleton component, and returns
 * its own RetainedLifecycleImpl as the retained lifecycle.
 */
package unnamed;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one activity that outlives its configuration changes: Hilt keeps it in a view
 * model of the activity, and builds each new activity component from it.
 */
public final class RetainedComponentImpl implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * Every activity component built from here is given this same instance, so they all share its
     * bindings.
     */
    public final SingletonComponentImpl singletonComponent;
    /**
     * The Builder refuses to build without it, so it is never null here.
     */
    public final SavedStateHandleHolder savedStateHandleHolder;
    /** Hilt's retained view model calls dispatchOnCleared on it when the activity finishes. */
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public RetainedComponentImpl(SingletonComponentImpl singletonComponent, SavedStateHandleHolder savedStateHandleHolder) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Each call makes a fresh builder, with this component as its parent.
        return new ActivityComponentImpl.Builder(singletonComponent, this);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // This is always the same instance, created along with this component.
        return lifecycle;
    }

    public static final class Builder implements ActivityRetainedComponentBuilder {
        public final SingletonComponentImpl singletonComponent;
        public SavedStateHandleHolder savedStateHandleHolder;

        public Builder(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public final Builder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Returns the builder itself, so the setter can be chained before build().
            return this;
        }

        @Override
        public final RetainedComponentImpl build() {
            // savedStateHandleHolder has no default, so calling build() before
            // savedStateHandleHolder(...) throws an IllegalStateException that names the class.
            if (savedStateHandleHolder == null) {
                throw new IllegalStateException(SavedStateHandleHolder.class.getCanonicalName() + " must be set");
            }
            return new RetainedComponentImpl(singletonComponent, savedStateHandleHolder);
        }
    }
}
