package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Resume state for PagerScroller.scroll. invokeSuspend stores the result and re-enters scroll with
 * this object.
 */
public final class PagerScrollContinuation extends ContinuationImpl {
  public final PagerScroller host;

  public int savedInt;

  public AnimationFactory continuation;

  public Object result;
  public int label;

  public PagerScrollContinuation(PagerScroller scroller, Continuation continuation) {
    super(continuation);
    host = scroller;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks the call as a resumption.
    label |= 0x80000000;
    return host.scroll(0, null, this);
  }
}
