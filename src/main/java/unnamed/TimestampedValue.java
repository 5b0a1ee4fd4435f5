/*
 * Immutable pair of a string value and a long timestamp.
 */
package unnamed;

public final class TimestampedValue {

   public final String value;
   public final long timestamp;

   public TimestampedValue(long timestamp, String value) {
      this.value = value;
      this.timestamp = timestamp;
   }
}
