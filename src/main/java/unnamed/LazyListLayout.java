/*
 * Holds one measured state of a lazy list: its measured items, header and footer items, item size
 * and spacing, viewport bounds and scroll position. Size, alignment lines, placement and rulers
 * are all forwarded to the wrapped measureResult. copyWithScrollOffset applies a small scroll by
 * shifting the measured items in place and returning a new layout. It returns null whenever the
 * scroll would change the first visible or current item or run past the viewport room. The new
 * layout reuses the same item lists, so shifting changes the item objects seen through both the
 * old and the new layout.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.snapping.SnapPosition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LazyListLayout implements LayoutResult
{
    /**
     * Measured items in order; the first and last entries bound the room check when scrolling.
     */
    public final List items;
    public final int itemSize;
    public final int itemSpacing;
    public final int afterContentPadding;
    public final Orientation orientation;
    public final int viewportStartOffset;
    public final int viewportEndOffset;
    public final int beyondViewportCount;
    public final MeasuredItem firstVisibleItem;
    public final MeasuredItem currentItem;
    public final float currentItemOffsetFraction;
    public final int firstVisibleItemScrollOffset;
    public final boolean canScrollForward;
    public final SnapPosition snapAnchor;
    public final LayoutResult measureResult;
    public final boolean remeasureNeeded;
    public final List headerItems;
    public final List footerItems;
    public final CoroutineScope scope;
    public final DensityConverter density;
    public final long constraints;
    
    /**
     * Builds an empty layout with no items, horizontal orientation, no first or current item, zero
     * fraction and offset, and no forward scrolling. copyWithScrollOffset always returns null for
     * it because the item list is empty.
     */
    public LazyListLayout(final int itemSize, final int itemSpacing, final int afterContentPadding, final int viewportStartOffset, final int viewportEndOffset, final int beyondViewportCount, final SnapPosition snapAnchor, final LayoutResult measureResult, final CoroutineScope scope, final DensityConverter density, final long constraints) {
        this(CollectionsHolder.EMPTY, itemSize, itemSpacing, afterContentPadding, Orientation.Horizontal, viewportStartOffset, viewportEndOffset, beyondViewportCount, null, null, 0.0f, 0, false, snapAnchor, measureResult, false, CollectionsHolder.EMPTY, CollectionsHolder.EMPTY, scope, density, constraints);
    }
    
    public LazyListLayout(final List items, final int itemSize, final int itemSpacing, final int afterContentPadding, final Orientation orientation, final int viewportStartOffset, final int viewportEndOffset, final int beyondViewportCount, final MeasuredItem firstVisibleItem, final MeasuredItem currentItem, final float currentItemOffsetFraction, final int firstVisibleItemScrollOffset, final boolean canScrollForward, final SnapPosition snapAnchor, final LayoutResult measureResult, final boolean remeasureNeeded, final List headerItems, final List footerItems, final CoroutineScope scope, final DensityConverter density, final long constraints) {
        this.items = items;
        this.itemSize = itemSize;
        this.itemSpacing = itemSpacing;
        this.afterContentPadding = afterContentPadding;
        this.orientation = orientation;
        this.viewportStartOffset = viewportStartOffset;
        this.viewportEndOffset = viewportEndOffset;
        this.beyondViewportCount = beyondViewportCount;
        this.firstVisibleItem = firstVisibleItem;
        this.currentItem = currentItem;
        this.currentItemOffsetFraction = currentItemOffsetFraction;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
        this.canScrollForward = canScrollForward;
        this.snapAnchor = snapAnchor;
        this.measureResult = measureResult;
        this.remeasureNeeded = remeasureNeeded;
        this.headerItems = headerItems;
        this.footerItems = footerItems;
        this.scope = scope;
        this.density = density;
        this.constraints = constraints;
    }
    
    public final LazyListLayout copyWithScrollOffset(final int delta) {
        // The space one item takes along the scroll axis, e.g. itemSize 100 plus itemSpacing 10
        // gives 110.
        final int itemExtent = this.itemSize + this.itemSpacing;
        if (!this.remeasureNeeded) {
            final List items = this.items;
            if (!items.isEmpty() && this.firstVisibleItem != null) {
                // The first visible item's new offset must stay in [0, itemExtent). With an offset
                // of 30 and an extent of 110, a delta of 20 gives 10 and is kept, while a delta of
                // 40 gives -10 and is refused.
                final int scrollOffset = this.firstVisibleItemScrollOffset - delta;
                if (scrollOffset >= 0 && scrollOffset < itemExtent) {
                    // A zero extent yields a zero fraction instead of a division by zero. With a
                    // delta of 20 and an extent of 110 the fraction is about 0.18, so a current
                    // fraction of 0.1 becomes about -0.08.
                    final float deltaFraction = itemExtent != 0 ? (float)delta / itemExtent : 0.0f;
                    final float offsetFraction = this.currentItemOffsetFraction - deltaFraction;
                    // The current item must exist, and its fraction must stay strictly between
                    // -0.5 and 0.5. Otherwise a neighbouring item would count as current and a
                    // full remeasure is needed.
                    if (this.currentItem != null && !(offsetFraction >= 0.5f) && !(offsetFraction <= -0.5f)) {
                        final MeasuredItem first = (MeasuredItem)CollectionUtils.first(items);
                        final MeasuredItem last = (MeasuredItem)CollectionUtils.last(items);
                        // For a positive delta the room is min(startOffset - first.offset,
                        // endOffset - last.offset). With a start of 0, a first offset of -30, an
                        // end of 500 and a last offset of 460, that is min(30, 40) = 30, so 20
                        // passes and 30 fails. For a negative delta, extent-adjusted offsets give
                        // min(-30+110-0, 460+110-500) = 70, so -50 passes.
                        final int endOffset = this.viewportEndOffset;
                        final int startOffset = this.viewportStartOffset;
                        // The delta is applied in place only while it stays below the room left at both ends
                        if (delta < 0
                                ? Math.min(first.offset + itemExtent - startOffset, last.offset + itemExtent - endOffset) > -delta
                                : Math.min(startOffset - first.offset, endOffset - last.offset) > delta) {
                            // Items, headers and footers all move by the same delta, mutating the
                            // shared MeasuredItem objects.
                            for (int i = 0, size = items.size(); i < size; ++i) {
                                ((MeasuredItem)items.get(i)).shiftBy(delta);
                            }
                            final List headerItems = this.headerItems;
                            for (int j = 0, size2 = headerItems.size(); j < size2; ++j) {
                                ((MeasuredItem)headerItems.get(j)).shiftBy(delta);
                            }
                            final List footerItems = this.footerItems;
                            for (int k = 0, size3 = footerItems.size(); k < size3; ++k) {
                                ((MeasuredItem)footerItems.get(k)).shiftBy(delta);
                            }
                            // Once forward scrolling is possible it stays possible, and any
                            // positive delta also enables it.
                            final boolean canScrollForward = this.canScrollForward || delta > 0;
                            // Only the offset fraction, scroll offset and canScrollForward differ
                            // from this layout; every list and the measureResult are passed on as
                            // the same objects.
                            return new LazyListLayout(this.items, this.itemSize, this.itemSpacing, this.afterContentPadding, this.orientation, this.viewportStartOffset, this.viewportEndOffset, this.beyondViewportCount, this.firstVisibleItem, this.currentItem, offsetFraction, scrollOffset, canScrollForward, this.snapAnchor, this.measureResult, this.remeasureNeeded, this.headerItems, this.footerItems, this.scope, this.density, this.constraints);
                        }
                    }
                }
            }
        }
        // Null tells the caller the scroll could not be applied in place and a new measurement is
        // required.
        return null;
    }
    
    /**
     * Packs height into the upper 32 bits and width into the lower 32. The mask stops a negative
     * width from filling the upper bits, e.g. height 2 and width 3 give 0x0000000200000003.
     */
    public final long getPackedSize() {
        final LayoutResult measureResult = this.measureResult;
        return (long)measureResult.getHeight() << 32 | ((long)measureResult.getWidth() & 0xFFFFFFFFL);
    }
    
    /**
     * This and the remaining overrides return whatever measureResult reports, so the list layout
     * has exactly the wrapped layout's size and placement.
     */
    @Override
    public final int getWidth() {
        return this.measureResult.getWidth();
    }
    
    @Override
    public final int getHeight() {
        return this.measureResult.getHeight();
    }
    
    @Override
    public final Map getAlignmentLines() {
        return this.measureResult.getAlignmentLines();
    }
    
    @Override
    public final void onMeasurementsChanged() {
        this.measureResult.onMeasurementsChanged();
    }
    
    @Override
    public final Function1 getPlacementScope() {
        return this.measureResult.getPlacementScope();
    }
    
    @Override
    public final Function2 getPlaceChildren() {
        return this.measureResult.getPlaceChildren();
    }
    
    @Override
    public final Function1 getRulers() {
        return this.measureResult.getRulers();
    }
}
