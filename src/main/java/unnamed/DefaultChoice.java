/*
 * Stateless Choice subtype used through the single shared INSTANCE.
 */
package unnamed;

public final class DefaultChoice extends Choice {
   public static final DefaultChoice INSTANCE = new DefaultChoice();
}
