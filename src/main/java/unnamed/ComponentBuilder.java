package unnamed;

/** An entry point the singleton component (DelegatingHandle) implements; no caller shows a member of it. */
public interface ComponentBuilder {
}
