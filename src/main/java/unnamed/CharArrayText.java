/*
 * CharSequence over a char array that builds its String on the first toString and reuses it
 * afterwards.
 */
package unnamed;

public final class CharArrayText implements CharSequence {

   public char[] chars;
   public String cachedString;

   @Override
   public final char charAt(int index) {
      return chars[index];
   }

   @Override
   public final int length() {
      return chars.length;
   }

   @Override
   public final CharSequence subSequence(int start, int end) {
      return new String(chars, start, end-start);
   }

   @Override
   public final String toString() {
      String cached = cachedString;
      // The cache is never reset, so if chars changes after the first call, toString stays old
      // while charAt and length see the change.
      if (cached == null) {
         char[] chars = this.chars;
         String string = new String(chars);
         cachedString = string;
         return string;
      }
      return cached;
   }
}
