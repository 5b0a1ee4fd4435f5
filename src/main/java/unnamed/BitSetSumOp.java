/*
 * Counts entries of a BitSetState up to a target position and stores the count in the Accumulator
 * from operand 0; the target comes from the Position in operand 1. The state is first skipped
 * toward the target, and entries are counted from just past the first set entry on the chain from
 * head up to where the skip ended. Any runs still before the target are then stepped through:
 * flagged entries are emitted and restart the count at zero, and other runs add countRun.
 */
package unnamed;

public final class BitSetSumOp extends OpBase {
   public static final BitSetSumOp INSTANCE = new BitSetSumOp(0, 2, 1);

   public BitSetSumOp(int var1, int var2, int var3) {
      super(var1, var2, var3);
   }

   @Override
   public void execute(Operands operands, Emitter emitter, BitSetState state, WorkoutDetailBinding binding, Scope scope) {
      Accumulator accumulator = (Accumulator)operands.get(0);
      int target = state.indexOf((Position)operands.get(1));
      // The target must lie strictly ahead of the current position, or Checks.fail is called.
      if (state.position >= target) {
         Checks.fail("Check failed");
      }

      RealmInstantConverter.skipTo(state, emitter, target);
      int endOfSkip = state.position;

      int i;
      for(i = state.head; i >= 0 && !state.isSet(i); i = state.next(state.data, i)) {
      }

      // Counting starts one past the set entry found; if the chain ends without one, i is -1 and
      // counting starts at 0.
      i += 1;

      int sum = 0;
      while (i < endOfSkip) {
         if (state.isRun(endOfSkip, i)) {
            if (state.isSet(i)) {
               sum = 0;
            }
            i++;
            continue;
         }
         // A set entry counts as one, while any other entry adds the masked low bits of its second
         // data word.
         sum += state.isSet(i) ? 1 : state.data[state.indexFor(i) * 5 + 1] & 67108863;
         i += state.spanAt(i);
      }

      int current;
      while(true) {
         current = state.position;
         if (current >= target) {
            break;
         }

         if (state.isRun(target, current)) {
            int position = state.position;
            if (position < state.limit && (state.data[state.indexFor(position) * 5 + 1] & 1073741824) != 0) {
               emitter.emit(state.valueAt(state.position));
               sum = 0;
            }

            state.advanceRun();
            continue;
         }
         sum += state.countRun();
      }

      // The walk must stop exactly on the target, so overshooting it fails the check.
      if (current != target) {
         Checks.fail("Check failed");
      }

      accumulator.value = sum;
   }
}
