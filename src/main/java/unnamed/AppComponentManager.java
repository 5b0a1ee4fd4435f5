package unnamed;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Creates the singleton component from its supplier on first use and keeps it for the life of the
 * application.
 */
public final class AppComponentManager implements GeneratedComponentManager<Object> {
    public final ComponentSupplier componentCreator;
    public final Object componentLock = new Object();
    public volatile Object component;

    public AppComponentManager(ComponentSupplier componentCreator) {
        this.componentCreator = componentCreator;
    }

    public final Object getSingletonComponent() {
        // Double-checked locking: the volatile field makes a finished component visible to other
        // threads, and the supplier runs at most once.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = componentCreator.get();
                }
            }
        }
        return component;
    }

    @Override
    public final Object generatedComponent() {
        return getSingletonComponent();
    }
}
