package unnamed;

import android.app.Application;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Supplies the application's singleton component. The id byte selects what get builds; 1 is the
 * singleton component of the application given.
 */
public final class BindingSupplier implements ComponentSupplier {
    public final byte id;
    public final Application application;

    public BindingSupplier(Application application, byte id) {
        this.id = id;
        this.application = application;
    }

    @Override
    public final Object get() {
        if (id == 1) {
            return new SingletonComponentImpl(new ApplicationContextModule(application));
        }
        throw new AssertionError(id);
    }
}
