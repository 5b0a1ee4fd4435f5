/*
 * Static helpers that forward view calls to IMPL. The static block sets IMPL once, at class load,
 * to TransitionViewUtilsImpl on API 29 and above and to ViewImpl below that. Two ViewProperty
 * objects are built, and the one named translationAlpha is kept as TRANSLATION_ALPHA.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

/**
 * Forwards view calls to an implementation chosen by SDK level.
 */
public abstract class ViewUtils {
  /**
   * Public and non-final, so the choice made at class load holds only until someone assigns it
   * again.
   */
  public static ViewImpl IMPL;

  public static void setTransitionVisibility(View view, int visibility) {
    IMPL.setTransitionVisibility(view, visibility);
  }

  public static void setClipBounds(View view, int left, int top, int right, int bottom) {
    IMPL.setLeftTopRightBottom(view, left, top, right, bottom);
  }

  static {
    if (Build.VERSION.SDK_INT >= 29) {
      IMPL = new TransitionViewUtilsImpl();
    } else {
      IMPL = new ViewImpl();
    }
  }

  public static final ViewProperty TRANSLATION_ALPHA =
      new ViewProperty(Float.class, "translationAlpha", (byte) 6);

  static {
    new ViewProperty(Rect.class, "clipBounds", (byte) 7);
  }
}
