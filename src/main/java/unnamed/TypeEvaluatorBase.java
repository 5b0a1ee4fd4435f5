/*
 * Abstract base for TypeEvaluator implementations that adds no members of its own.
 */
package unnamed;

import android.animation.TypeEvaluator;

public abstract class TypeEvaluatorBase implements TypeEvaluator {}
