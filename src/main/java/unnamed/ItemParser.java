/*
 * Pairs a parse taking a Kotlin Continuation with storing any object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ItemParser {
    Object parse(Continuation continuation2);

    void store(Object obj);
}
