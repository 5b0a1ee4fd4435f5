/*
 * A Step implementation with no members of its own.
 */
package unnamed;

public final class LoadStep implements Step {
}
