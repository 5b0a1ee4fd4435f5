/*
 * Declares a single method that turns an int value into a String.
 */
package unnamed;

public interface IntFormatter {
    public String format(int value);
}
