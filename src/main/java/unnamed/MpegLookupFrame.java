/*
 * Value object for an MLLT frame holding three per-reference counts and two deviation arrays;
 * equality and hashing use all five fields, comparing arrays by content.
 */
package unnamed;

import java.util.Arrays;

public final class MpegLookupFrame extends LabeledKey {
   /**
    * Both arrays are kept as passed, so a caller that changes them later also changes this frame's
    * equality and hash.
    */
   public final int[] bytesDeviationBits;
   public final int bytesPerReference;
   public final int[] millisDeviationBits;
   public final int millisPerReference;
   public final int mpegFramesPerReference;

   public MpegLookupFrame(int mpegFramesPerReference, int bytesPerReference, int millisPerReference, int[] bytesDeviationBits, int[] millisDeviationBits) {
      super("MLLT");
      this.mpegFramesPerReference = mpegFramesPerReference;
      this.bytesPerReference = bytesPerReference;
      this.millisPerReference = millisPerReference;
      this.bytesDeviationBits = bytesDeviationBits;
      this.millisDeviationBits = millisDeviationBits;
   }

   /**
    * Requires the exact same class; the id inherited from LabeledKey is not compared.
    */
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else {
         if (other != null) {
            Class otherClass = other.getClass();
            Class frameClass = MpegLookupFrame.class;
            if (frameClass == otherClass) {
               MpegLookupFrame frame = (MpegLookupFrame)other;
               if (this.mpegFramesPerReference == frame.mpegFramesPerReference && this.bytesPerReference == frame.bytesPerReference && this.millisPerReference == frame.millisPerReference && Arrays.equals(this.bytesDeviationBits, frame.bytesDeviationBits) && Arrays.equals(this.millisDeviationBits, frame.millisDeviationBits)) {
                  return result;
               }

               result = false;
               return result;
            }
         }

         result = false;
         return result;
      }
   }

   public final int hashCode() {
      // Example: counts 1, 2 and 3 with two empty arrays (each hashing to 1) give ((((528 * 31 +
      // 2) * 31 + 3) * 31 + 1) * 31) + 1 = 487681585.
      return (((((527 + this.mpegFramesPerReference) * 31 + this.bytesPerReference) * 31 + this.millisPerReference) * 31 + Arrays.hashCode(this.bytesDeviationBits)) * 31) + Arrays.hashCode(this.millisDeviationBits);
   }
}
