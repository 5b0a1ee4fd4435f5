/*
 * Constant value that holds only a string: evaluate returns an error type of kind
 * ERROR_CONSTANT_VALUE with that string as its argument, valueOrThrow always throws, and toString
 * returns the string.
 */
package unnamed;

import kotlin.Unit;

public final class ErrorConstantValue extends ValueBase {
   public final String value;

   public ErrorConstantValue(String value) {
      super(Unit.INSTANCE);
      this.value = value;
   }

   @Override
   public final AbstractKotlinType evaluate(EvaluationContext context) {
      context.getClass();
      String[] args = {this.value};
      return KotlinTypes.errorType(ErrorTypeKind.ERROR_CONSTANT_VALUE, args);
   }

   @Override
   public final Object valueOrThrow() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final String toString() {
      return this.value;
   }
}
