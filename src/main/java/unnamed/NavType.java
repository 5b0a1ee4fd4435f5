/*
 * Base for navigation argument types, with shared static instances of its two subclasses built
 * from a type code and a nullability flag. The default methods treat values as Parcelable arrays:
 * get reads a bundle entry as Parcelable[], parseValue ignores the previous value and defers to
 * getDefaultValue, which rejects every input, and valueToString uses String.valueOf. Subclasses
 * supply getName, which also serves as toString, and put.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public abstract class NavType {
   public static final ValueNavType VALUE_TYPE_2 = new ValueNavType((byte)2, false);
   public static final ValueNavType VALUE_TYPE_4 = new ValueNavType((byte)4, false);
   public static final NullableNavType NULLABLE_TYPE_4 = new NullableNavType((byte)4, true);
   public static final NullableNavType NULLABLE_TYPE_5 = new NullableNavType((byte)5, true);
   public static final ValueNavType VALUE_TYPE_3 = new ValueNavType((byte)3, false);
   public static final NullableNavType NULLABLE_TYPE_6 = new NullableNavType((byte)6, true);
   public static final NullableNavType NULLABLE_TYPE_7 = new NullableNavType((byte)7, true);
   public static final ValueNavType VALUE_TYPE_1 = new ValueNavType((byte)1, false);
   public static final NullableNavType NULLABLE_TYPE_2 = new NullableNavType((byte)2, true);
   public static final NullableNavType NULLABLE_TYPE_3 = new NullableNavType((byte)3, true);
   public static final ValueNavType VALUE_TYPE_0 = new ValueNavType((byte)0, false);
   public static final NullableNavType NULLABLE_TYPE_0 = new NullableNavType((byte)0, true);
   public static final NullableNavType NULLABLE_TYPE_1 = new NullableNavType((byte)1, true);
   /**
    * VALUE_TYPE_5 is the only ValueNavType created with nullable values allowed.
    */
   public static final ValueNavType VALUE_TYPE_5 = new ValueNavType((byte)5, true);
   public static final NullableNavType NULLABLE_TYPE_8 = new NullableNavType((byte)8, true);
   public static final NullableNavType NULLABLE_TYPE_9 = new NullableNavType((byte)9, true);
   public final boolean isNullableAllowed;

   public NavType(boolean isNullableAllowed) {
      this.isNullableAllowed = isNullableAllowed;
   }

   public Object get(Bundle bundle, String key) {
      bundle.getClass();
      // A missing key yields null; a stored value that is not a Parcelable array makes the cast
      // throw ClassCastException.
      return (Parcelable[])bundle.get(key);
   }

   public abstract String getName();

   public Object parseValue(Object previousValue, String value) {
      return this.getDefaultValue(value);
   }

   public abstract void put(Bundle bundle, String key, Object value);

   public Object getDefaultValue(String value) {
      // value is null-checked first, so a null argument fails with NullPointerException rather
      // than the unsupported-operation error.
      value.getClass();
      throw new UnsupportedOperationException("Arrays don't support default values.");
   }

   public String valueToString(Object value) {
      // A null value becomes the string "null".
      return String.valueOf(value);
   }

   public final String toString() {
      return this.getName();
   }
}
