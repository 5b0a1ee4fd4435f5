/*
 * Hilt component for one Android service. It keeps the singleton component and the service it
 * serves. It also implements the services' injector interfaces, so a service can cast it to its
 * own injector. Builder collects the service and builds the component.
 */
package unnamed;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one service instance. The services cast it to their injector and read the
 * singleton component from it.
 */
public final class ServiceComponentImpl implements ServiceComponent, GeneratedComponent,
        SnoozeServiceInjector, ListenerServiceInjector {
    public final SingletonComponentImpl singletonComponent;
    public final Service service;

    public ServiceComponentImpl(SingletonComponentImpl singletonComponent, Service service) {
        this.singletonComponent = singletonComponent;
        this.service = service;
    }

    public static final class Builder implements ServiceComponentBuilder {
        public final SingletonComponentImpl singletonComponent;
        public Service service;

        public Builder(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public final Builder service(Service service) {
            this.service = service;
            // Returns this so that service(...) and build() can be chained.
            return this;
        }

        @Override
        public final ServiceComponentImpl build() {
            // build fails unless service(...) was called first; the singleton component comes from
            // the Builder's constructor.
            if (service == null) {
                throw new IllegalStateException(Service.class.getCanonicalName() + " must be set");
            }
            return new ServiceComponentImpl(singletonComponent, service);
        }
    }
}
