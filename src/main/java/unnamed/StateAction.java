/*
 * A single function object whose behaviour depends on kind. Kind 0 sets a timer state's fraction
 * from a boolean state, kind 1 builds a view bound to that state from a context, and any other
 * kind stores the given view into the state.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateAction implements Function1
{
  public final byte          kind;
  public final CoroutineContextKey state;

  public StateAction(CoroutineContextKey state, byte kind)
  {
    this.kind = kind;
    this.state =state ;
  }

  public final Object invoke(Object obj)
  {
    switch (this.kind)
    {
      case 0:
        TimerState timerState = (TimerState) obj;
        timerState.getClass();
        // The boolean state maps to a fraction: true gives 1 and false gives 0.
        timerState.setFraction(((Boolean) this.state.getValue()).booleanValue() ? 1.0f : 0.0f);
        return Unit.INSTANCE;
      case 1:
        Context context = (Context) obj;
        context.getClass();
        return new StateBoundView(context, this.state);
      default:
        View view = (View) obj;
        view.getClass();
        this.state.setValue(view);
        return Unit.INSTANCE;
    }
  }
}
