/*
 * Function object that lets ProtoExtensions.registerAllExtensions be passed where a one-argument
 * function is expected; invoking it registers the extensions on the given registry and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegisterExtensionsAdapter extends FunctionReference implements Function1 {
   public static final RegisterExtensionsAdapter INSTANCE = new RegisterExtensionsAdapter(1, ProtoExtensions.class, "registerAllExtensions", "registerAllExtensions(Lorg/jetbrains/kotlin/protobuf/ExtensionRegistryLite;)V", 0);

   public RegisterExtensionsAdapter(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object p1) {
      // An argument that is not an ExtensionRegistryLite fails this cast with ClassCastException.
      ProtoExtensions.registerAllExtensions((ExtensionRegistryLite)p1);
      return Unit.INSTANCE;
   }
}
