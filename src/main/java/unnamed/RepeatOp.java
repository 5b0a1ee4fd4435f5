/*
 * An operation that emits one marker for each unit of the count read from operand 0; a count of
 * zero or less emits nothing.
 */
package unnamed;

public final class RepeatOp extends OpBase {
   public static final RepeatOp INSTANCE = new RepeatOp(1, 0, 2);

   public RepeatOp(int var1, int var2, int var3) {
      super(var1, var2, var3);
   }

   @Override
   public void execute(Operands operands, Emitter emitter, BitSetState state, WorkoutDetailBinding binding, Scope scope) {
      for(int remaining = operands.count(0); remaining > 0; --remaining) {
         emitter.emitMarker();
      }

   }
}
