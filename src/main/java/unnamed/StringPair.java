/*
 * Immutable string pair; a null second throws NullPointerException, while first may be null.
 */
package unnamed;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String str, String second) {
        second.getClass();
        this.first = str;
        this.second = second;
    }
}
