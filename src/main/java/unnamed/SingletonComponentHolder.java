package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Implemented by the Application: hands out the singleton component. Hilt's managers reach the
 * same component through generatedComponent().
 */
public interface SingletonComponentHolder extends GeneratedComponentManager<Object> {
    Object getSingletonComponent();

    @Override
    default Object generatedComponent() {
        return getSingletonComponent();
    }
}
