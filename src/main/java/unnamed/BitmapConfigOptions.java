/*
 * Holds shared OptionKey constants that carry a default bitmap config, a fallback config, null,
 * TRUE or FALSE, each built with the same byte 23. getBitmapConfig reads the fallback key out of
 * an ImageRequestContext through DiffCallbackBase.resolve.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class BitmapConfigOptions {
   public static final OptionKey defaultOption = new OptionKey(BitmapDefaults.defaultConfig, (byte)23);
   public static final OptionKey fallbackOption = new OptionKey(BitmapOptions.fallbackConfig, (byte)23);
   public static final OptionKey emptyOption = new OptionKey((Object)null, (byte)23);
   public static final OptionKey trueOption;
   public static final OptionKey nullOption;
   public static final OptionKey trueOptionAlt;
   public static final OptionKey trueOptionAlt2;
   public static final OptionKey falseOption;

   static {
      Boolean trueValue = Boolean.TRUE;
      trueOption = new OptionKey(trueValue, (byte)23);
      nullOption = new OptionKey((Object)null, (byte)23);
      trueOptionAlt = new OptionKey(trueValue, (byte)23);
      trueOptionAlt2 = new OptionKey(trueValue, (byte)23);
      falseOption = new OptionKey(Boolean.FALSE, (byte)23);
   }

   /**
    * The cast throws ClassCastException if the resolved value is not a Bitmap.Config, while a null
    * result is returned as null.
    */
   public static final Bitmap.Config getBitmapConfig(ImageRequestContext context) {
      return (Bitmap.Config)DiffCallbackBase.resolve(context, fallbackOption);
   }
}
