/*
 * Three selection modes declared in the order NONE, SINGLE, MULTIPLE. ordinal() follows this
 * order.
 */
package unnamed;

public enum SelectionMode {
    NONE,
    SINGLE,
    MULTIPLE
}
