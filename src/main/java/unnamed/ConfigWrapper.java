/*
 * Wraps an UpgradeFragment, passing it straight to the FragmentWrapperBase constructor.
 */
package unnamed;

public final class ConfigWrapper extends FragmentWrapperBase {
    public ConfigWrapper(UpgradeFragment fragment) {
        super(fragment);
    }
}
