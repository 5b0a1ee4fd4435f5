/*
 * Wraps one ValuePayload and describes it as the simple class name, a colon and the payload's
 * string form.
 */
package unnamed;

public final class DescribedValue implements Describable {
   public final ValuePayload value;

   public DescribedValue(ValuePayload value) {
      this.value = value;
   }

   @Override
   public final String describe() {
      return new StringBuilder(DescribedValue.class.getSimpleName()).append(": ").append(this.value).toString();
   }
}
