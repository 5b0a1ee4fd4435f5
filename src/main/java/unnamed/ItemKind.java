/*
 * Lists three item kinds: measurement, template and tag.
 */
package unnamed;

public enum ItemKind {
    MEASUREMENT,
    TEMPLATE,
    TAG
}
