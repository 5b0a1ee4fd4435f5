// Stand-in for R8-renamed internals of a library (not served under this name; an R8-merged placement lambda of
// compose layout code, kind 2 over a list of items): only the shape its callers use.
package unnamed;

import java.util.ArrayList;

public final class PlacementAction {
    public final ArrayList items;
    public final byte kind;

    public PlacementAction(ArrayList items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    public void invoke(PlacingScope scope) {
        throw new UnsupportedOperationException("compose internal");
    }
}
