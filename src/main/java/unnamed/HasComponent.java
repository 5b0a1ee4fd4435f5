package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An activity, fragment or service that owns a generated component. d() is another name for
 * generatedComponent().
 */
public interface HasComponent extends GeneratedComponentManager<Object> {
    default Object d() {
        return generatedComponent();
    }
}
