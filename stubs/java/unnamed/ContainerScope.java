// Stand-in for R8-renamed internals of androidx.compose.runtime / glance (not served under this name): only the shape its callers use.
package unnamed;

/** The scope a container hands its content. */
public final class ContainerScope {
    public static final ContainerScope INSTANCE = new ContainerScope();

    private ContainerScope() {
    }
}
