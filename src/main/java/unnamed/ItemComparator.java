/*
 * Decides whether two ListItem values count as the same item.
 */
package unnamed;

public interface ItemComparator {
    boolean areItemsTheSame(ListItem first, ListItem second);
}
