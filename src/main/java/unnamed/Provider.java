/*
 * Supplies an okio Source on demand through its single method.
 */
package unnamed;

public interface Provider {
   okio.Source provide();
}
