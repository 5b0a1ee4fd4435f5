package unnamed;

import androidx.compose.ui.node.LayoutNode;

public abstract class LayoutPlacement {
   public static final LayoutTag defaultInstance = new LayoutTag((byte)28);

   public static final void placeNode(EmbeddedView view, LayoutNode node) {
      // 0L packs the point (0, 0), so this is the node's origin in those coordinates.
      long position = ((Coordinates)node.W.d).positionOf(0L);
      // the position packs the x float bits in the high word and y in the low word
      int left = Math.round(Float.intBitsToFloat((int)(position >> 32)));
      // Rounds to the nearest pixel, for example 10.6 to 11. The measured size is kept and only
      // the position changes.
      int top = Math.round(Float.intBitsToFloat((int)(position & 0xffffffffL)));
      view.layout(left, top, view.getMeasuredWidth() + left, view.getMeasuredHeight() + top);
   }
}
