/*
 * Composable body that renders full-size content, and also a full-width overlay whose height is
 * the threshold when the captured Gradient's count is positive. The captured values are handed to
 * ContentBody and OverlayBody lambdas, which ed0.k0 wraps with fixed keys.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda
  implements Function2 {
  public final Gradient state;
  public final float threshold;
  public final MacroDialogListener modifier;
  public final float offset;
  public final int width;
  public final int height;
  public final int padding;
  public final Context context;
  public final int flags;
  public ComposeContentLambda(Gradient state,float threshold,MacroDialogListener modifier,float offset,int width,int height,int padding,Context context,int flags) {
    this.state=state;
    this.threshold=threshold;
    this.modifier=modifier;
    this.offset=offset;
    this.width=width;
    this.height=height;
    this.padding=padding;
    this.context=context;
    this.flags=flags;
  }
  @Override
  public Object invoke(Object input,Object changed) {
    RuntimeComposer composer=(RuntimeComposer)input;
    int changedFlags=(Integer)changed;
    // The body runs unless the composer decides it can skip, judging by the low bit of the changed
    // flags and by whether the two low bits equal 2; a skipped call goes to Q instead.
    if (composer.N(changedFlags&1,(changedFlags&3)!=2)) {
      Modifier2 baseModifier=GlanceEmptyModifier.INSTANCE;
      GlanceLayoutCalls.renderContent(GlanceContentCalls.fill(baseModifier),0,ed0.k0(-933481887,new ContentBody(this.state,this.modifier,this.offset,this.threshold,this.width,this.height,this.padding,this.context),composer),composer,3072,6);
      // Both branches open and close a group with distinct keys, so the group structure stays
      // balanced whether or not the overlay is drawn.
      if (state.count>0)
      {
        composer.W(-242343527);
        GlanceContentCalls.show(GlanceContentCalls.height(GlanceContentCalls.fillWidth(baseModifier),this.threshold),0,ed0.k0(206649486,new OverlayBody(this.threshold,this.width,this.state,this.flags),composer),composer,3072,6);
        composer.p(false);
      } else
        {
          composer.W(-241932219);
          composer.p(false);
        }
    } else
      {
        composer.Q();
      }
    return Unit.INSTANCE;
  }
}
