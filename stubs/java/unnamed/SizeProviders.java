// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** The unset text foreground. */
public final class SizeProviders {
    public static final TextForeground UNSPECIFIED = new TextForeground();

    private SizeProviders() {
    }
}
