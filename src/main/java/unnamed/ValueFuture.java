/*
 * A settable future: complete stores a value only if none has been stored yet, then runs the base
 * class's completion.
 */
package unnamed;

public final class ValueFuture extends ResolvableFutureBase {

  public final boolean complete(Object value) {
    // null becomes NULL_VALUE so that a completed null result stays distinct from the unset state,
    // which the compare-and-set expects to find as null.
    Object valueToSet = value == null ? ResolvableFutureBase.NULL_VALUE : value;

    // The swap from null succeeds only once; later calls return false and leave the stored value
    // unchanged.
    if (ResolvableFutureBase.ATOMIC_HELPER.casValue(this, null, valueToSet)) {
      ResolvableFutureBase.complete(this);
      return true;
    }
    return false;
  }

  @Override
  public final boolean setException(Throwable throwable) {
    throw new NullPointerException();
  }
}
