/*
 * Filters length characters of s from offset into output; getValue exposes a value.
 */
package unnamed;

public interface TextInputFilter {

     boolean filter(CharSequence s, int offset, int length, TextSpanFilter output);

     Object getValue();
}
