/*
 * Wraps an AppComponentModule in one object that fills four component roles at once, so any of
 * those interfaces can be met by the same instance.
 */
package unnamed;

public final class DelegatingHandle
    implements ComponentEntryPoint,
               ComponentBuilder,
               ComponentFactory,
               ComponentSource {

    public final AppComponentModule module;

    public DelegatingHandle(AppComponentModule module) {
        this.module = module;
    }

    // ComponentSource: this handle is itself the component.
    @Override
    public Object getComponent() {
        return this;
    }
}
