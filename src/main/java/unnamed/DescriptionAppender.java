/*
 * Contract for writing a Description's text into a caller-supplied StringBuilder.
 */
package unnamed;

public interface DescriptionAppender {
   void appendDescription(Description descr, StringBuilder builder);
}
