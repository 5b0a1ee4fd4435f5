package unnamed;

public final class ValueFuture extends w2 {

  public final boolean complete(Object value) {
    // A null value is replaced by w2.y; the call returns true only when w2.x.h succeeds.
    Object valueToSet = value == null ? w2.y : value;

    if (w2.x.h(this, null, valueToSet)) {
      w2.d(this);
      return true;
    }
    return false;
  }

  @Override
  public final boolean j(Throwable throwable) {
    throw new NullPointerException();
  }
}
