/*
 * A quantity in a MeasureUnit. Values are compared directly when the units match and through
 * base-unit values otherwise. A static cache holds one zero Measurement for each unit.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class Measurement implements Comparable {
   public static final ConverterHolder CONVERTER = new ConverterHolder() {};
   public static final LinkedHashMap CACHE;
   public final double value;
   public final MeasureUnit unit;

   static {
      MeasureUnit[] units = MeasureUnit.values();
      int capacity;
      // The capacity is at least 16, whatever mapCapacity returns for the number of units.
      LinkedHashMap cache = new LinkedHashMap<>((capacity = MapUtils.mapCapacity(units.length)) < 16 ? 16 : capacity);
      for (MeasureUnit unit : units) {
         cache.put(unit, new Measurement(0.0, unit));
      }

      CACHE = cache;
   }

   public Measurement(double value, MeasureUnit unit) {
      this.value = value;
      this.unit = unit;
   }

   public final double toBaseUnit() {
      return this.unit.getFactor() * this.value;
   }

   @Override
   public final int compareTo(Object o) {
      Measurement other = (Measurement) o;
      other.getClass();
      // For example, 3 in a unit with factor 2 and 6 in a unit with factor 1 both give 6.0 in base
      // units, so they compare as 0.
      return this.unit == other.unit ? Double.compare(this.value, other.value) : Double.compare(this.toBaseUnit(), other.toBaseUnit());
   }

   public boolean equals(Object value) {
      if (this == value) {
         return true;
      } else if (!(value instanceof Measurement)) {
         return false;
      } else {
         Measurement other = (Measurement)value;
         return this.unit == other.unit ? this.value == other.value : this.toBaseUnit() == other.toBaseUnit();
      }
   }

   public int hashCode() {
      // Hashing the base-unit value gives measurements that are equal across units the same hash.
      return Double.hashCode(this.toBaseUnit());
   }

   public String toString() {
      return this.value + " " + this.unit.getSymbol();
   }
}
