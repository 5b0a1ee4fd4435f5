/*
 * Supplies a fresh DpSizeValue built from the stored millis each time invoke is called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LongValueFactory implements Function0 {
   public final long millis;

   public LongValueFactory(long millis) {
      this.millis = millis;
   }

   @Override
   public final Object invoke() {
      return new DpSizeValue(this.millis);
   }
}
