package unnamed;

/**
 * The argument of the upgrade screen's result contract: the page to open first (null: the
 * screen's default page).
 */
public final class UpgradeArgs {
    public final Integer page;

    public UpgradeArgs(Integer page) {
        this.page = page;
    }
}
