/*
 * Maps a kind byte to a default value. Nine shared instances cover kinds 0 to 8, and
 * defaultValue() switches on the byte to build the matching value on each call. Any byte outside 0
 * to 8 falls through to Integer 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class DefaultValueKind extends PreferenceKey {
   /**
    * Each defaultValue() call builds a fresh value, so the list for kind 1 can be changed without affecting
    * other callers.
    */
   public static final DefaultValueKind trueDefault = new DefaultValueKind((byte)0);
   public static final DefaultValueKind enumListDefault = new DefaultValueKind((byte)1);
   public static final DefaultValueKind customDefault = new DefaultValueKind((byte)2);
   public static final DefaultValueKind zeroDoubleDefault = new DefaultValueKind((byte)3);
   public static final DefaultValueKind zeroIntDefault = new DefaultValueKind((byte)4);
   public static final DefaultValueKind seconds120Default = new DefaultValueKind((byte)5);
   public static final DefaultValueKind seconds30Default = new DefaultValueKind((byte)6);
   public static final DefaultValueKind seconds60Default = new DefaultValueKind((byte)7);
   public static final DefaultValueKind zeroDefault = new DefaultValueKind((byte)8);
   public final byte kind;

   public DefaultValueKind(byte kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Object defaultValue() {
      Object value;
      switch(this.kind) {
      case 0:
         value = true;
         break;
      case 1:
         ExerciseTypeEnum[] options = ExerciseTypeEnum.values();
         options.getClass();
         // Arrays.asList is fixed-size, so it is copied into an ArrayList. The result holds every
         // ExerciseTypeEnum constant in declaration order and accepts add and remove.
         value = new ArrayList(Arrays.asList(options));
         break;
      case 2:
         value = BarType.CUSTOM;
         break;
      case 3:
         // Boxed as Double, unlike the Integer zeros of kinds 4, 8 and the default, so equals
         // against Integer 0 returns false.
         value = 0.0;
         break;
      case 4:
         value = 0;
         break;
      case 5:
         value = 120;
         break;
      case 6:
         value = 30;
         break;
      case 7:
         value = 60;
         break;
      case 8:
         value = 0;
         break;
      default:
         value = 0;
      }

      return value;
   }
}
