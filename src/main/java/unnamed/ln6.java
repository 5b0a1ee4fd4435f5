package unnamed;

/**
 * Declaration order fixes the ordinals: Ltr is 0, Rtl is 1.
 */
public enum ln6 {

   Ltr,
   Rtl;

   private ln6() {}

}
