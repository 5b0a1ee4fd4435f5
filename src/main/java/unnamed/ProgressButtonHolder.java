/*
 * Holds a ProgressButton together with an index and a kind byte, all three fixed at construction.
 */
package unnamed;

import io.sydarix.strong.common.ProgressButton;

public final class ProgressButtonHolder {
    public final byte kind;
    public final int index;
    public final ProgressButton button;

    public ProgressButtonHolder(ProgressButton progressButton, int index, byte kind) {
        this.kind = kind;
        this.index = index;
        this.button = progressButton;
    }
}
