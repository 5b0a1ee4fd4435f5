/*
 * Converts between dp and sp with a single constant factor, as a data-style value. Equality and
 * hash both use the float's bit-level comparison, so the two stay consistent.
 */
package unnamed;

public final class LinearFontScaleConverter implements androidx.compose.ui.unit.fontscaling.FontScaleConverter {
   public final float fontScale;

   public LinearFontScaleConverter(float fontScale) {
      this.fontScale = fontScale;
   }

   @Override
   public float convertDpToSp(float value) {
      // Divides by the scale: with fontScale 2.0, 16 dp becomes 8 sp; a scale of 0 gives infinity
      // or NaN, not an exception.
      return value / this.fontScale;
   }

   @Override
   public float convertSpToDp(float value) {
      // Exact inverse of convertDpToSp: with fontScale 2.0, 8 sp becomes 16 dp.
      return value * this.fontScale;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (!(o instanceof LinearFontScaleConverter)) {
            return false;
         }

         LinearFontScaleConverter other = (LinearFontScaleConverter)o;
         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
         // Float.hashCode.
         if (Float.compare(this.fontScale, other.fontScale) != 0) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.fontScale);
   }

   @Override
   public String toString() {
      return "LinearFontScaleConverter(fontScale=" + this.fontScale + ")";
   }
}
