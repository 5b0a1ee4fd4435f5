/*
 * Adjusts window insets for one layout node during an insets animation. Each progress step is
 * passed straight to the host's applyInsets. At the start of the animation, it measures how far
 * the node's outer coordinator sits from each edge of the root. It then shrinks both animation
 * bounds by those four gaps.
 */
package unnamed;

import java.util.List;

public final class ScrollOffsetProcessor extends InsetsAnimationCallback {
    public final InsetsAnimationHost host;

    public ScrollOffsetProcessor(InsetsAnimationHost host) {
        super(1);
        this.host = host;
    }

    @Override
    public final WindowInsetsState onProgress(WindowInsetsState insets, List list) {
        return this.host.applyInsets(insets);
    }

    @Override
    public final TaggedPair onStart(InsetsAnimation animation, TaggedPair bounds) {
        // The host node's outer coordinator supplies the node's placement, and nothing changes
        // unless its tail node is attached.
        LayoutCoordinator coordinator = (LayoutCoordinator) this.host.node.nodeChain.outerCoordinator;
        if (coordinator.tailNode.isAttached) {
            // Positions are packed longs, with x in the high 32 bits and y in the low 32 bits; a
            // negative left or top gap is clamped to 0.
            long positionInRoot = OffsetMath.round(coordinator.localToRoot(0L));
            int left = (int) (positionInRoot >> 32);
            int bottom = 0;
            if (left < 0) {
                left = 0;
            }
            int top = (int) (positionInRoot & 0xffffffffL);
            if (top < 0) {
                top = 0;
            }
            long rootSize = CoordinatesUtil.findRoot(coordinator).getSize();
            int rootHeight = (int) (rootSize & 0xffffffffL);
            long size = coordinator.measuredSize;
            // The packed integer size is converted into a packed float offset for the far corner
            long farCorner = OffsetMath.round(coordinator.localToRoot((long) Float.floatToRawIntBits((int) (size >> 32)) << 32
                    | Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL));
            // The right and bottom gaps are the root size minus the far corner. For example, a
            // root of 1080x1920 and a node from (0,100) to (1080,1600) give left 0, top 100, right
            // 0 and bottom 320.
            int right = (int) (rootSize >> 32) - (int) (farCorner >> 32);
            if (right < 0) {
                right = 0;
            }
            int remainingBottom = rootHeight - (int) (farCorner & 0xffffffffL);
            if (remainingBottom >= 0) {
                bottom = remainingBottom;
            }
            // When all four gaps are zero, the bounds object passed in is returned unchanged.
            if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                return new TaggedPair(InsetsMath.inset((Insets2) bounds.first, left, top, right, bottom),
                        InsetsMath.inset((Insets2) bounds.second, left, top, right, bottom), (byte) 22);
            }
        }
        return bounds;
    }
}
