/*
 * Declares a single accessor that yields the implementer's VersionId.
 */
package unnamed;

public interface Describable2 {
    VersionId getDescriptor();
}
