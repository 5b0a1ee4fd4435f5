/*
 * Deferred callback bound to one owner, whose mode byte chooses between updating the owner's
 * back-press callback and building a fresh RecursionValueVisitor from the owner's cursor and
 * table.
 */
package unnamed;

import kotlin.Unit;
import androidx.activity.OnBackPressedCallback;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
   public final byte mode;
   public final TreeCursorHolder owner;

   public DeferredAction(TreeCursorHolder owner, byte mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      byte mode = this.mode;
      TreeCursorHolder owner = this.owner;
      switch(mode) {
      case 0: {
         OnBackPressedCallback confirmResult = owner.confirmResult;
         boolean enabled = true;
         // The callback stays enabled only when the owner has children and count() exceeds 1; for
         // example, a count of 1 disables it.
         if (!owner.hasChildren || owner.count() <= 1) {
            enabled = false;
         }

         confirmResult.setEnabled(enabled);
         return Unit.INSTANCE;
      }
      default:
         return new RecursionValueVisitor(owner.cursor, owner.holder.table);
      }
   }
}
