/*
 * Creates two shared contract instances once, in the static initializer, when the class is first
 * loaded.
 */
package unnamed;

public abstract class AppContracts {
   public static final IntentContract intentContract;
   public static final EmptyContract emptyContract;

   static {
      ModeAction action = new ModeAction((byte)17);
      intentContract = new IntentContract(action);
      emptyContract = new EmptyContract();
   }
}
