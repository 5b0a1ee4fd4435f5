/*
 * Collects forced, label and selectable; build passes them on with the remaining Options arguments
 * null or false.
 */
package unnamed;

public final class OptionsBuilder {
   public boolean forced;
   public String label;
   public boolean selectable;

   public final Options build() {
      Options options = new Options(this.forced, this.label, null, this.selectable, null, null, false);
      return options;
   }
}
