/*
 * A SeekBar styled with seekBarStyle that draws tick marks through SeekBarTickHelper after the
 * normal drawing. It keeps the helper's tick-mark drawable in step with the view's drawable state.
 * The theme is checked by ThemeValidator before the helper is built.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import io.sydarix.strong.R;

public final class TintedSeekBar extends SeekBar {
  public final SeekBarTickHelper helper;

  public TintedSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs, R.attr.seekBarStyle);
    ThemeValidator.verify(getContext(), this);
    this.helper = new SeekBarTickHelper(this);
    helper.loadFromAttributes(attrs, R.attr.seekBarStyle);
  }

  @Override
  public final void drawableStateChanged() {
    super.drawableStateChanged();
    SeekBarTickHelper helper = this.helper;
    View v = helper.view;
    Drawable d = helper.tickMark;
    if (d != null && d.isStateful()) {
      // Invalidates only when setState reports a change, so unchanged states cause no redraw.
      if (d.setState(v.getDrawableState())) v.invalidateDrawable(d);
    }
  }

  @Override
  public final void jumpDrawablesToCurrentState() {
    super.jumpDrawablesToCurrentState();
    Drawable d = helper.tickMark;
    // Ends any state-change animation on the tick mark along with the view's own drawables.
    if (d != null) d.jumpToCurrentState();
  }

  @Override
  public final synchronized void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Tick marks are drawn after super.onDraw, so they appear over whatever the seek bar itself
    // drew.
    helper.drawTickMarks(canvas);
  }
}
