/*
 * Property whose value object is resolved from the initializer passed to the base class;
 * getGetter, invoke and get each resolve that object and delegate to it, while getName returns the
 * fixed name without resolving anything.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class NamedLazyProperty extends LazyPropertyBase implements PropertyValue {
   public final String name;

   public NamedLazyProperty(String name, Function0 initializer) {
      super(initializer);
      name.getClass();
      this.name = name;
   }

   @Override
   public final ZeroArgFunction getGetter() {
      return ((PropertyValue)this.resolve()).getGetter();
   }

   @Override
   public final Object invoke() {
      return ((PropertyValue)this.resolve()).invoke();
   }

   @Override
   public final Object get() {
      return ((PropertyValue)this.resolve()).get();
   }

   @Override
   public final String getName() {
      return this.name;
   }
}
