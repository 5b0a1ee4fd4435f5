/*
 * Per-frame animation callback that turns an animated value into incremental deltas, with
 * handle.value holding the last value already passed on. Kind 0 dispatches each increment through
 * AnimationMath.dispatchDelta and stops once the value's magnitude reaches the target's. Any other
 * kind offers the increment to context.consume and stops when it is not fully used.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpringDragAction implements Function1 {
   public final byte kind;
   public final float target;
   public final SecondSourceHandle handle;
   public final AnimationContext context;
   public final Function1 callback;

   public SpringDragAction(float target, SecondSourceHandle handle, AnimationContext context, Function1 callback, byte kind) {
      this.kind = kind;
      this.target = target;
      this.handle = handle;
      this.context = context;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object o) {
      AnimationScope scope = (AnimationScope) o;
      switch (this.kind) {
      case 0: {
         float current = Math.abs(((Number) scope.value.getValue()).floatValue());
         float limit = Math.abs(this.target);
         MutableLocationState state = scope.value;
         // Magnitudes are compared, so target -50 stops the animation once the value's absolute
         // size reaches 50 in either direction.
         if (current >= limit) {
            float clamped = AnimationMath.limit(((Number) state.getValue()).floatValue(), this.target);
            AnimationMath.dispatchDelta(scope, this.context, this.callback, clamped - this.handle.value);
            scope.cancel();
            this.handle.value = clamped;
         } else {
            // Example: handle.value 10 and state 14 dispatch 4, then handle.value becomes 14, so
            // the next frame sends only new movement.
            AnimationMath.dispatchDelta(scope, this.context, this.callback, ((Number) state.getValue()).floatValue() - this.handle.value);
            this.handle.value = ((Number) state.getValue()).floatValue();
         }
         return Unit.INSTANCE;
      }
      default: {
         float clamped = AnimationMath.limit(((Number) scope.value.getValue()).floatValue(), this.target);
         float delta = clamped - this.handle.value;
         float consumed;
         try {
            consumed = this.context.consume(delta);
         } catch (CancellationException e) {
            // A cancelled consume counts as nothing consumed and also ends the animation.
            scope.cancel();
            consumed = 0.0F;
         }
         this.callback.invoke(consumed);
         // Stop when part of the delta was not consumed or the value was clamped.
         if (Math.abs(delta - consumed) > 0.5F || clamped != ((Number) scope.value.getValue()).floatValue()) {
            scope.cancel();
         }
         // Only the consumed part advances handle.value: with delta 10 and consumed 6, it moves by
         // 6 and the scope is cancelled.
         this.handle.value += consumed;
         return Unit.INSTANCE;
      }
      }
   }
}
