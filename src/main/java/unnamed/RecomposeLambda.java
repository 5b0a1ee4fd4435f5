/*
 * Restart lambda that calls ContentRenderer.render again. It passes the twelve captured arguments,
 * the composer given as the first invoke argument, and two flag words derived from the captured
 * ones.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda
  implements Function2 {
  public final ContentRenderer composer;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;
  public final Object arg4;
  public final Object arg5;
  public final Object arg6;
  public final Object arg7;
  public final Object arg8;
  public final Object arg9;
  public final Object arg10;
  public final Object arg11;
  public final Object arg12;
  public final int flags;
  public final int flags2;
  public RecomposeLambda(ContentRenderer composer,Object arg1,Object arg2,Object arg3,Object arg4,Object arg5,Object arg6,Object arg7,Object arg8,Object arg9,Object arg10,Object arg11,Object arg12,int flags,int flags2) {
    this.composer=composer;
    this.arg1=arg1;
    this.arg2=arg2;
    this.arg3=arg3;
    this.arg4=arg4;
    this.arg5=arg5;
    this.arg6=arg6;
    this.arg7=arg7;
    this.arg8=arg8;
    this.arg9=arg9;
    this.arg10=arg10;
    this.arg11=arg11;
    this.arg12=arg12;
    this.flags=flags;
    this.flags2=flags2;
  }
  @Override
  public Object invoke(Object input,Object changed) {
    oz2 currentComposer=(oz2)input;
    // Both captured flag words pass through wn4.K, and the first also gets its low bit set before
    // the call.
    int changedFlags=wn4.K(flags)|1;
    int changedFlags2=wn4.K(flags2);
    // The argument order must match render's parameters exactly, with the composer after the
    // twelve values and the two flag words last.
    composer.render(
      this.arg1,
      this.arg2,
      this.arg3,
      this.arg4,
      this.arg5,
      this.arg6,
      this.arg7,
      this.arg8,
      this.arg9,
      this.arg10,
      this.arg11,
      this.arg12,
      currentComposer,
      changedFlags,
      changedFlags2);
    return Unit.INSTANCE;
  }
}
