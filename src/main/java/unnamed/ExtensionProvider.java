package unnamed;

/**
 * Creates a fresh set of extensions on each call.
 */
public interface ExtensionProvider {
    Extension[] createExtensions();
}
