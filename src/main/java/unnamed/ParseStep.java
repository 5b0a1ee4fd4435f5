/*
 * An empty Step that adds no members of its own.
 */
package unnamed;

public final class ParseStep implements Step {
}
