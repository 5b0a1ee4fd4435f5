package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

/** Something that holds a DI component: the injected screen casts it to its injector. */
public interface ComponentSource extends GeneratedComponentManager<Object> {
    Object getComponent();

    /** The same component under the name Hilt's view-model factories read. */
    @Override
    default Object generatedComponent() {
        return getComponent();
    }
}
