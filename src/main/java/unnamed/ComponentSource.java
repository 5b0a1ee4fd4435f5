package unnamed;

/** Something that holds a DI component: the injected screen casts it to its injector. */
public interface ComponentSource {
    Object getComponent();
}
