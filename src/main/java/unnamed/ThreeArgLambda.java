/*
 * Abstract base for function objects that take three arguments, via Kotlin's Function3.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public abstract class ThreeArgLambda implements Function3 {
}
