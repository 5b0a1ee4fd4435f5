/*
 * Builds lookup tables that give each listed Corner and ShapeType constant a case number counted
 * from 1, indexed by ordinal, for switch statements over those enums. Each slot is set in its own
 * try, so a constant missing at run time only leaves its slot unset.
 */
package unnamed;

public abstract class EnumSwitchMaps {
   public static final int[] $SwitchMap$unnamed$Corner;
   public static final int[] $SwitchMap$unnamed$ShapeType;

   static {
      // Sized by the current values() count, so any constant not listed here keeps 0, which
      // matches no case number.
      int[] cornerMap = new int[Corner.values().length];
      try {
         cornerMap[Corner.TOP_LEFT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         cornerMap[Corner.TOP_RIGHT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         cornerMap[Corner.BOTTOM_LEFT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         cornerMap[Corner.BOTTOM_RIGHT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$Corner = cornerMap;
      int[] shapeMap = new int[ShapeType.values().length];
      try {
         shapeMap[ShapeType.RECTANGLE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         shapeMap[ShapeType.OVAL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$ShapeType = shapeMap;
   }
}
