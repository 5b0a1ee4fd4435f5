/*
 * Holds the Throwable a future failed with; passing null makes the constructor throw
 * NullPointerException.
 */
package unnamed;

import java.util.Objects;

public final class FutureFailure {
  static {
    new FutureFailure(new FutureException("Failure occurred while trying to finish a future."));
  }

  public final Throwable failure;

  public FutureFailure(Throwable exception) {
    boolean causeFlag = FutureSupport.causeFlag;
    this.failure = Objects.requireNonNull(exception);
  }
}
