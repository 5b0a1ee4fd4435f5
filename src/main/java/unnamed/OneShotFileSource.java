/*
 * Walk state whose first step returns the root file; later steps return null unless consumed is
 * reset.
 */
package unnamed;

import java.io.File;

public final class OneShotFileSource extends FileWalkState {
    public boolean consumed;

    @Override
    public final File step() {
        if (!consumed) {
            consumed = true;
            return root;
        }
        return null;
    }

    public OneShotFileSource(File file) {
        super(file);
    }
}
