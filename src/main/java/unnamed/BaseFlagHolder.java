/*
 * Abstract base whose constructor always passes 0 to BaseStub's constructor.
 */
package unnamed;

public abstract class BaseFlagHolder extends BaseStub implements StubContract {
   public static final int DEFAULT_FLAGS = 0;

   protected BaseFlagHolder() {
      super(0);
   }
}
