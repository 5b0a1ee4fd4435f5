/*
 * Routes a value to two stored callbacks by a kind byte fixed at construction. Kinds 0 and 1 pass
 * each value to both callbacks. Any other kind reads the value as an image painter state and calls
 * at most one callback.
 */
package unnamed;

import coil3.compose.AsyncImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AsyncImageStateListener implements Function1 {
   public final byte kind;
   public final Function1 onLoading;
   public final Function1 onSuccess;

   public AsyncImageStateListener(Function1 onLoading, Function1 onSuccess, byte kind) {
      this.kind = kind;
      this.onLoading = onLoading;
      this.onSuccess = onSuccess;
   }

   @Override
   public final Object invoke(Object p1) {
      byte kind = this.kind;
      Function1 onSuccess = this.onSuccess;
      Function1 onLoading = this.onLoading;
      // Kinds 0 and 1 behave alike: onLoading runs first, and neither callback is null-checked.
      switch (kind) {
         case 0:
            onLoading.invoke(p1);
            onSuccess.invoke(p1);
            return Unit.INSTANCE;
         case 1:
            onLoading.invoke(p1);
            onSuccess.invoke(p1);
            return Unit.INSTANCE;
         default:
            AsyncImagePainter.State state = (AsyncImagePainter.State) p1;
            // Loading and Empty call nothing. Success goes to onLoading and Error goes to
            // onSuccess, each only when that callback is non-null.
            if (!(state instanceof AsyncImagePainter.State.Loading)) {
               if (state instanceof AsyncImagePainter.State.Success) {
                  if (onLoading != null) {
                     onLoading.invoke(state);
                  }
               } else if (state instanceof AsyncImagePainter.State.Error) {
                  if (onSuccess != null) {
                     onSuccess.invoke(state);
                  }
               } else if (!(state instanceof AsyncImagePainter.State.Empty)) {
                  // Any other state type ends here, and the method returns null rather than Unit.
                  BranchErrors.unreachable();
                  return null;
               }
            }

            return Unit.INSTANCE;
      }
   }
}
