/*
 * Pairs a ParserState owner with a list of children that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemGroup {
    public final ParserState owner;
    public final ArrayList children;

    public ItemGroup(ParserState owner) {
        this.owner = owner;
        this.children = new ArrayList<>();
    }
}
