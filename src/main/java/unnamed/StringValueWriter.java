/*
 * Writes a value's toString text through WriteContext.writeString with the configured quoted flag;
 * a null value writes nothing at all.
 */
package unnamed;

public final class StringValueWriter extends FieldWriter {

   public final boolean quoted;


   public StringValueWriter(boolean quoted) {
      super();

      this.quoted = quoted;
   }


   @Override
   public void write(WriteContext jsonWriter, Object object) {
      if (object == null) return;

      String objectStr = object.toString();

      jsonWriter.writeString(objectStr, null, quoted);
   }
}
