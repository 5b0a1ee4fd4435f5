/*
 * Abstract holder base that passes 0 to HolderBase and exposes a zero DEFAULT_FLAG.
 */
package unnamed;

public abstract class BaseSettingsHolder extends HolderBase implements HolderContract {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    protected BaseSettingsHolder() {
        super(0);
    }
}
