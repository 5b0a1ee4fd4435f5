/*
 * Immutable holder that returns a TranslationInfo and a TranslationDetails together.
 */
package unnamed;

public final class ResultPair {

    public final TranslationInfo first;
    public final TranslationDetails second;

    public ResultPair(TranslationInfo first, TranslationDetails second) {
        this.first = first;
        this.second = second;
    }
}
