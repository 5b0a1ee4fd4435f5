/*
 * TagValue subtype carrying a single immutable int tag.
 */
package unnamed;

public final class IndexedTag extends TagValue {
    public final int tag;

    public IndexedTag(int tag) {
        this.tag = tag;
    }
}
