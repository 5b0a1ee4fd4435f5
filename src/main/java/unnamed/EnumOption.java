/*
 * A BaseOption belonging to an owner that carries a single enum constant.
 */
package unnamed;

public final class EnumOption extends BaseOption {
   public final Enum<?> option;

   public EnumOption(OptionOwner owner, Enum<?> option) {
      super(owner);
      this.option = option;
   }
}
