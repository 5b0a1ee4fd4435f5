/*
 * Zero-argument function reference to the StateHolder constructor; the shared INSTANCE returns a
 * new StateHolder on every invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NewInstanceFactory extends CallableRef implements Function0 {
   public static final NewInstanceFactory INSTANCE = new NewInstanceFactory(0, StateHolder.class, "<init>", "<init>()V", 0);

   public NewInstanceFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke() {
      return new StateHolder();
   }
}
