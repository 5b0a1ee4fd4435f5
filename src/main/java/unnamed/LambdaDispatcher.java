/*
 * Runs one of many lambda bodies behind a single two-argument function: invoke switches on the
 * kind byte fixed at construction, then casts the two captured objects and the two call arguments
 * to the types that branch expects. The branches cover a measure pass for a horizontal pager,
 * composable wrappers that either run their content or skip their group, a touch forwarder, a
 * translation filter, one step of a float animation, and copying cell values from a database row
 * into a dynamic object. Kind 10 hands off to measurePages. That method reads pager state without
 * observing it, composes the visible, pinned and beyond-bounds pages, and positions them. It then
 * publishes the result to the pager state and keeps cache-window pages alive. Kind 2 creates a
 * second dispatcher of kind 3, which binds content to a column receiver.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Trace;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.node.LayoutNode;

import io.github.xilinjia.krdb.dynamic.DynamicMutableRealmObject;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument function that runs one of several lambda bodies, selected by {@link #kind}.
 */
public final class LambdaDispatcher implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 15 have their own case, and any other value falls
     * to the default branch, which draws a date label.
     */
    public final byte kind;

    /**
     * First captured value. Its type depends on kind, for example the pager state for kind 10 or
     * the Android Context for the default branch.
     */
    public final Object first;

    /**
     * Second captured value, cast per kind like first. For kind 10 it is the pager measure
     * configuration, and for the default branch the holder of the date to show.
     */
    public final Object second;

    /**
     * Takes kind first, whereas the other constructor takes the two captures first and kind last;
     * callers must match the order they use.
     */
    public LambdaDispatcher(byte kind, int flags, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Measures the current, pinned and out-of-bounds pages of a horizontal pager and lays them out.
     */
    private Object measurePages(Object p1, Object p2) {
        // first and second are the pager state and its measure configuration. p1 is the measure
        // scope and p2 the incoming constraints, so the result is what a layout measure block
        // returns.
        final PagerState pagerState = (PagerState) this.first;
        final PagerMeasureConfig config = (PagerMeasureConfig) this.second;
        final MeasureScope scope = (MeasureScope) p1;
        final Constraints constraints = (Constraints) p2;
        final PageMeasureScope pageScope = new PageMeasureScope(pagerState, scope);
        final long packed = constraints.constraintsPacked;
        final ContentPadding padding = config.contentPadding;
        final PagerStateImpl state = config.state;
        // Reading the trigger inside measurement records a snapshot read, so writing the trigger
        // later causes this measure to run again.
        state.remeasureTrigger.getValue();
        // A pager needs a finite width to size each page, because the page size is derived from
        // the maximum width below.
        if (Constraints.maxWidth(packed) == Integer.MAX_VALUE) {
            Preconditions.throwIllegalState("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
        }
        final LayoutDirection layoutDirection = scope.getLayoutDirection();
        final LayoutDirection ltr = LayoutDirection.Ltr;
        // Picks the start-side padding: left in left-to-right layouts and right in right-to-left
        // ones, and endPadding takes the opposite side. Example: left 16 px and right 8 px in LTR
        // give beforePadding 16 and endPadding 8, so horizontalPadding is 24 and afterPadding is
        // 24 − 16 = 8.
        final int beforePadding = scope.roundToPx(layoutDirection == ltr ? layoutDirection == ltr ? padding.left : padding.right : layoutDirection == ltr ? padding.right : padding.left);
        final LayoutDirection layoutDirection1 = scope.getLayoutDirection();
        final int endPadding = scope.roundToPx(layoutDirection1 == ltr ? layoutDirection1 == ltr ? padding.right : padding.left : layoutDirection1 == ltr ? padding.left : padding.right);
        final int topPadding = scope.roundToPx(padding.top);
        final int verticalPadding = scope.roundToPx(padding.bottom) + topPadding;
        final int horizontalPadding = endPadding + beforePadding;
        final int afterPadding = horizontalPadding - beforePadding;
        // Shrinks the incoming constraints by both paddings on both axes; the page height and the
        // final layout size are read from these inner constraints.
        final long contentConstraints = ConstraintHelpers.offset(-horizontalPadding, -verticalPadding, packed);
        state.measureScope = pageScope;
        final int spacing = scope.roundToPx(0.0F);
        // The viewport length left for pages. Example: maxWidth 1080 minus 24 px of padding gives
        // 1056, which also becomes the page size, so each page fills the viewport. A negative
        // value is clamped to 0 for pageSize only.
        final int mainAxisSize = Constraints.maxWidth(packed) - horizontalPadding;
        // Packs beforePadding into the upper 32 bits and topPadding into the lower 32. The mask
        // keeps a negative top value from overwriting the upper half with sign bits.
        final long visualOffset = (long) beforePadding << 32 | topPadding & 0xffffffffL;
        final int pageSize;
        if (mainAxisSize < 0) {
            pageSize = 0;
        } else {
            pageSize = mainAxisSize;
        }
        ConstraintHelpers.createConstraints(pageSize, Constraints.maxHeight(contentConstraints), 5);
        final ItemProvider itemProvider = (ItemProvider) config.itemProviderFactory.invoke();
        final Snapshot snapshot = PagerSupport.currentSnapshot();
        Object bestPage = null;
        Function1 readObserver;
        if (snapshot != null) {
            readObserver = snapshot.getReadObserver();
        } else {
            readObserver = null;
        }
        // Reads made inside the try do not notify the snapshot's read observer, so looking up the
        // scroll position here does not by itself subscribe this measure. The finally block
        // restores the previous snapshot and observer even if a lookup throws.
        final Snapshot previous = PagerSupport.makeCurrentNonObservable(snapshot);
        int firstPageOffset;
        int pageSizeWithSpacing;
        int firstPage;
        try {
            final int currentPage = state.getCurrentPage();
            final ScrollPosition scrollPosition = state.scrollPosition;
            // If the data changed and the current page's key now sits at another index, that index
            // wins and is written back to the page state.
            firstPage = KeyIndexLookup.findIndexByKey(currentPage, itemProvider, scrollPosition.key);
            if (currentPage != firstPage) {
                ((IntState) scrollPosition.pageState).setIntValue(firstPage);
                final NearestRangeState nearestRange = (NearestRangeState) scrollPosition.nearestRange;
                // The nearest-range window is rebuilt only when the page it was built for changes.
                // It is aligned to multiples of 30 and spans 100 before to 130 after that slot.
                // Example: page 75 gives slot 60 and range max(−40, 0) = 0 until 190.
                if (currentPage != nearestRange.lastIndex) {
                    nearestRange.lastIndex = currentPage;
                    final int slotStart = currentPage / 30 * 30;
                    final IndexRange range = Ranges.until(Math.max(slotStart - 100, 0), slotStart + 130);
                    nearestRange.range.setValue(range);
                }
            }
            state.getCurrentPage();
            final float offsetFraction = state.getCurrentPageOffsetFraction();
            state.readScrollState();
            pageSizeWithSpacing = pageSize + spacing;
            // Converts the fractional scroll into pixels of the first page's start. Example:
            // fraction 0.25 with 1000 px pages gives −250, so the first page starts 250 px left of
            // the viewport start.
            firstPageOffset = MathHelpers.roundToInt(0.0F - offsetFraction * pageSizeWithSpacing);
        } finally {
            PagerSupport.restoreNonObservable(snapshot, previous, readObserver);
        }

        // Indexes of pages that must be composed although they are outside the viewport.
        final PinnedPageList pinnedPages = state.pinnedPages;
        // The intervals list index ranges that a beyond-bounds request wants composed. Together
        // with the pinned pages they form extraIndexes, a sorted list of pages to compose outside
        // the visible run.
        final IntervalHolder beyondBoundsInfo = state.beyondBoundsInfo;
        final BaseList pinnedList = StateRecords.current(pinnedPages.items).list;
        final SubscriptionHolder intervals = (SubscriptionHolder) beyondBoundsInfo.intervals;
        IntList extraIndexes;
        // When there is nothing extra, the shared empty list is used and no IntList is allocated.
        if (intervals.size == 0 && pinnedList.isEmpty()) {
            extraIndexes = IntLists.EMPTY;
        } else {
            extraIndexes = new IntList();
            int minIndex;
            int maxIndex;
            if (((SubscriptionHolder) beyondBoundsInfo.intervals).size != 0) {
                final int count = intervals.size;
                if (count == 0) {
                    Errors.throwNoSuchElement("MutableVector is empty.");
                    return null;
                }
                final Object[] content = intervals.content;
                // Computes the smallest interval start and the largest interval end over all
                // intervals. The end is clamped to the last item index, so a stale interval cannot
                // ask for a page past the data.
                minIndex = ((IndexInterval) content[0]).start;
                for (int k = 0; k < count; k++) {
                    final int start = ((IndexInterval) content[k]).start;
                    if (start < minIndex) {
                        minIndex = start;
                    }
                }
                if (minIndex < 0) {
                    Preconditions.throwIllegalArgument("negative minIndex");
                }
                final int count2 = intervals.size;
                if (count2 == 0) {
                    Errors.throwNoSuchElement("MutableVector is empty.");
                    return null;
                }
                final Object[] content2 = intervals.content;
                int maxEnd = ((IndexInterval) content2[0]).end;
                for (int k = 0; k < count2; k++) {
                    final int end = ((IndexInterval) content2[k]).end;
                    if (end > maxEnd) {
                        maxEnd = end;
                    }
                }
                maxIndex = Math.min(maxEnd, itemProvider.getItemCount() - 1);
            } else {
                // With no intervals, an empty range (1 greater than 0) makes every pinned page
                // count as outside the range and skips the range loop.
                minIndex = 1;
                maxIndex = 0;
            }
            final int pinnedCount = pinnedList.getSize();
            for (int k = 0; k < pinnedCount; k++) {
                final PinnedPage pinnedPage = (PinnedPage) pinnedList.get(k);
                final Object key = pinnedPage.key;
                final int pinnedIndex = KeyIndexLookup.findIndexByKey(pinnedPage.index, itemProvider, key);
                // A pinned page is added only if its re-resolved index lies outside the interval
                // range, which the range loop adds anyway, and inside the item count. This keeps
                // duplicates and removed pages out.
                if ((minIndex > pinnedIndex || pinnedIndex > maxIndex) && pinnedIndex >= 0 && pinnedIndex < itemProvider.getItemCount()) {
                    extraIndexes.add(pinnedIndex);
                }
            }
            // Adds every index from minIndex to maxIndex inclusive. Example: intervals 3..5 and
            // 8..9 give 3 through 9.
            if (minIndex <= maxIndex) {
                while (true) {
                    extraIndexes.add(minIndex);
                    if (minIndex == maxIndex) {
                        break;
                    }
                    minIndex++;
                }
            }
            final int extraCount = extraIndexes.size;
            if (extraCount != 0) {
                // Sorts only the used prefix of the backing array; later loops rely on ascending
                // order when they split extra pages into before and after groups.
                Arrays.sort(extraIndexes.values, 0, extraCount);
            }
        }

        final MeasureCache cache = new MeasureCache();
        // The page count is read fresh on each measure, so a change in page count is picked up on
        // the next pass.
        final int pageCount = ((Number) config.pageCountProvider.invoke()).intValue();
        final MeasureInvalidator invalidator = state.placementInvalidator;
        final HorizontalAligner horizontalAlignment = config.horizontalAlignment;
        final VerticalAligner verticalAlignment = Alignments.DEFAULT_VERTICAL;
        final SnapPosition snapPosition = config.snapPosition;
        final ScopeHandle coroutineScope = config.coroutineScope;
        if (beforePadding < 0) {
            Preconditions.throwIllegalArgument("negative beforeContentPadding");
        }
        if (afterPadding < 0) {
            Preconditions.throwIllegalArgument("negative afterContentPadding");
        }
        final int pageSpacingSize;
        if (pageSizeWithSpacing < 0) {
            pageSpacingSize = 0;
        } else {
            pageSpacingSize = pageSizeWithSpacing;
        }
        final int outOfBoundsPageCount;
        if (pageCount < 0) {
            outOfBoundsPageCount = pageCount;
        } else {
            outOfBoundsPageCount = 0;
        }
        final long childConstraints = ConstraintHelpers.createConstraints(pageSize, Constraints.maxHeight(contentConstraints), 5);
        final EmptyMap noAlignmentLines = EmptyMap.INSTANCE;
        PagerMeasureResult result;
        PagerStateBase stateBase;
        // With no pages, the branch at the end lays out an empty pager at the minimum size
        // instead.
        if (pageCount > 0) {
            // Steps back one page per page length while the first page still starts right of the
            // viewport start. Example: offset +250 at page 3 with 1000 px pages becomes page 2 at
            // −750, giving scrollOffset 750.
            for (; firstPage > 0 && firstPageOffset > 0; firstPage--, firstPageOffset -= pageSpacingSize) {
            }
            int scrollOffset = firstPageOffset * -1;
            // If the page count shrank below the remembered page, the last page is used with no
            // scroll.
            if (firstPage >= pageCount) {
                firstPage = pageCount - 1;
                scrollOffset = 0;
            }
            final PageDeque visiblePages = new PageDeque();
            final int negativeBeforePadding = -beforePadding;
            // The lowest allowed start offset. It reaches under the start padding and goes further
            // still when spacing is negative.
            final int minOffset = negativeBeforePadding + (spacing < 0 ? spacing : 0);
            int offset = scrollOffset + minOffset;
            int maxCrossAxis = 0;
            final Orientation orientation = Orientation.Horizontal;
            // Compose pages before the first one until the start of the viewport is filled.
            while (offset < 0 && firstPage > 0) {
                firstPage--;
                final MeasuredPage page = PagerSupport.getAndMeasurePage(pageScope, firstPage, childConstraints, itemProvider, visualOffset, orientation, verticalAlignment, horizontalAlignment, scope.getLayoutDirection(), false, pageSize, cache);
                visiblePages.add(0, page);
                maxCrossAxis = Math.max(maxCrossAxis, page.crossAxisSize);
                offset += pageSpacingSize;
            }
            stateBase = state;
            // How far the first kept page is scrolled past minOffset, never negative. Example:
            // offset 500 with minOffset −16 gives 516; an offset below minOffset, possible once
            // page 0 is reached, gives 0.
            int firstPageScrollOffset = (offset < minOffset ? minOffset : offset) - minOffset;
            // The far edge that pages must cover, including the end padding, so a page under that
            // padding is still composed.
            final int viewportEndOffset = mainAxisSize + afterPadding;
            final int maxOffset;
            if (viewportEndOffset < 0) {
                maxOffset = 0;
            } else {
                maxOffset = viewportEndOffset;
            }
            int currentMainAxisOffset = -firstPageScrollOffset;
            int pageIndex = firstPage;
            int position = 0;
            boolean remeasureNeeded = false;
            // Walks the pages already prepended and advances pageIndex and the running offset past
            // them. Any page that would start at or beyond the far edge is dropped and a remeasure
            // is flagged.
            while (position < visiblePages.size) {
                if (currentMainAxisOffset >= maxOffset) {
                    visiblePages.removeAt(position);
                    remeasureNeeded = true;
                    continue;
                }
                pageIndex++;
                currentMainAxisOffset += pageSpacingSize;
                position++;
            }
            // Keeps composing while the far edge is not reached, the running offset is still not
            // positive, or no page was kept. This guarantees at least one visible page whenever
            // pageCount is positive.
            for (; pageIndex < pageCount && (currentMainAxisOffset < maxOffset || currentMainAxisOffset <= 0 || visiblePages.isEmpty()); pageIndex++) {
                final MeasuredPage page = PagerSupport.getAndMeasurePage(pageScope, pageIndex, childConstraints, itemProvider, visualOffset, orientation, verticalAlignment, horizontalAlignment, scope.getLayoutDirection(), false, pageSize, cache);
                final int lastIndex = pageCount - 1;
                // The last page adds only its own size because no spacing follows it; every other
                // page adds size plus spacing.
                currentMainAxisOffset += pageIndex == lastIndex ? pageSize : pageSpacingSize;
                // A page that ends at or before the allowed start is measured but not kept. The
                // first page moves past it and its length leaves the scroll offset.
                if (currentMainAxisOffset <= minOffset && pageIndex != lastIndex) {
                    firstPageScrollOffset -= pageSpacingSize;
                    firstPage = pageIndex + 1;
                    remeasureNeeded = true;
                } else {
                    maxCrossAxis = Math.max(maxCrossAxis, page.crossAxisSize);
                    visiblePages.addLast(page);
                }
            }
            // Not enough pages to fill the viewport: scroll back and compose earlier pages.
            if (currentMainAxisOffset < mainAxisSize) {
                // Example: viewport 1056 with content ending at 800 gives toScrollBack 256, and
                // the running offset becomes 1056. Earlier pages are then prepended while the
                // first offset is below the start padding. If page 0 is reached with the offset
                // still negative, the shortfall is taken off the total so the content ends short
                // of the viewport.
                final int toScrollBack = mainAxisSize - currentMainAxisOffset;
                currentMainAxisOffset = toScrollBack + currentMainAxisOffset;
                firstPageScrollOffset -= toScrollBack;
                for (; firstPageScrollOffset < beforePadding && firstPage > 0; firstPageScrollOffset += pageSpacingSize) {
                    firstPage--;
                    final MeasuredPage page = PagerSupport.getAndMeasurePage(pageScope, firstPage, childConstraints, itemProvider, visualOffset, orientation, verticalAlignment, horizontalAlignment, scope.getLayoutDirection(), false, pageSize, cache);
                    visiblePages.add(0, page);
                    maxCrossAxis = Math.max(maxCrossAxis, page.crossAxisSize);
                }
                if (firstPageScrollOffset < 0) {
                    currentMainAxisOffset += firstPageScrollOffset;
                    firstPageScrollOffset = 0;
                }
            }
            // After the scroll-back step the first offset is clamped to 0, so a negative value
            // here means the loops above broke their invariant.
            if (firstPageScrollOffset < 0) {
                Preconditions.throwIllegalArgument("invalid currentFirstPageScrollOffset");
            }
            int pagesScrollOffset = -firstPageScrollOffset;
            MeasuredPage firstVisiblePage = (MeasuredPage) visiblePages.first();
            // With start padding or negative spacing, pages hidden under the padding are still in
            // the list. The first visible page becomes the one under the padding edge, moving one
            // page per full page length of offset and never past the last page.
            if (beforePadding > 0 || spacing < 0) {
                final int count = visiblePages.getCount();
                int k = 0;
                while (k < count && firstPageScrollOffset != 0 && pageSpacingSize <= firstPageScrollOffset && k != visiblePages.getCount() - 1) {
                    firstPageScrollOffset -= pageSpacingSize;
                    k++;
                    firstVisiblePage = (MeasuredPage) visiblePages.get(k);
                }
            }
            // Composes pages before the first visible one, from firstPage − 1 down to startIndex.
            // The list is created only when a page is added, so the common case allocates nothing.
            final int startIndex = Math.max(0, firstPage - outOfBoundsPageCount);
            ArrayList extraPagesBefore;
            firstPage--;
            if (startIndex <= firstPage) {
                extraPagesBefore = null;
                while (true) {
                    if (extraPagesBefore == null) {
                        extraPagesBefore = new ArrayList<>();
                    }
                    extraPagesBefore.add(PagerSupport.getAndMeasurePage(pageScope, firstPage, childConstraints, itemProvider, visualOffset, orientation, verticalAlignment, horizontalAlignment, scope.getLayoutDirection(), false, pageSize, cache));
                    if (firstPage == startIndex) {
                        break;
                    }
                    firstPage--;
                }
            } else {
                extraPagesBefore = null;
            }
            final int[] extraValues = extraIndexes.values;
            final int extraCount = extraIndexes.size;
            // Extra indexes below startIndex are composed too. Because extraIndexes is sorted,
            // they are appended in ascending order after the descending range pages.
            for (int k = 0; k < extraCount; k++) {
                final int extraIndex = extraValues[k];
                if (extraIndex < startIndex) {
                    if (extraPagesBefore == null) {
                        extraPagesBefore = new ArrayList<>();
                    }
                    extraPagesBefore.add(PagerSupport.getAndMeasurePage(pageScope, extraIndex, childConstraints, itemProvider, visualOffset, orientation, verticalAlignment, horizontalAlignment, scope.getLayoutDirection(), false, pageSize, cache));
                }
            }
            final EmptyList emptyList = EmptyList.INSTANCE;
            List pagesBefore;
            if (extraPagesBefore == null) {
                pagesBefore = emptyList;
            } else {
                pagesBefore = extraPagesBefore;
            }
            final int beforeCount = pagesBefore.size();
            List positionedAfter = emptyList;
            for (int k = 0; k < beforeCount; k++) {
                maxCrossAxis = Math.max(maxCrossAxis, ((MeasuredPage) pagesBefore.get(k)).crossAxisSize);
            }
            final int lastVisibleIndex = ((MeasuredPage) visiblePages.last()).index;
            // The last index to compose after the visible run is capped by the pages that remain.
            // Example: last visible 5 with pageCount 10 leaves 4 pages, so the bound is 5 +
            // min(outOfBoundsPageCount, 4).
            final int endIndex = Math.min(outOfBoundsPageCount, pageCount - lastVisibleIndex - 1) + lastVisibleIndex;
            int afterIndex = lastVisibleIndex + 1;
            List extraPagesAfter;
            if (afterIndex <= endIndex) {
                extraPagesAfter = null;
                while (true) {
                    if (extraPagesAfter == null) {
                        extraPagesAfter = new ArrayList<>();
                    }
                    extraPagesAfter.add(PagerSupport.getAndMeasurePage(pageScope, afterIndex, childConstraints, itemProvider, visualOffset, orientation, verticalAlignment, horizontalAlignment, scope.getLayoutDirection(), false, pageSize, cache));
                    if (afterIndex == endIndex) {
                        break;
                    }
                    afterIndex++;
                }
            } else {
                extraPagesAfter = null;
            }
            final int[] extraValues2 = extraIndexes.values;
            final int extraCount2 = extraIndexes.size;
            for (int k = 0; k < extraCount2; k++) {
                final int extraIndex = extraValues2[k];
                // Only extra indexes past that bound and within the page count are added, so no
                // page is composed twice.
                if (endIndex + 1 <= extraIndex && extraIndex < pageCount) {
                    if (extraPagesAfter == null) {
                        extraPagesAfter = new ArrayList<>();
                    }
                    extraPagesAfter.add(PagerSupport.getAndMeasurePage(pageScope, extraIndex, childConstraints, itemProvider, visualOffset, orientation, verticalAlignment, horizontalAlignment, scope.getLayoutDirection(), false, pageSize, cache));
                }
            }
            if (extraPagesAfter == null) {
                extraPagesAfter = positionedAfter;
            }
            final int afterCount = extraPagesAfter.size();
            for (int k = 0; k < afterCount; k++) {
                maxCrossAxis = Math.max(maxCrossAxis, ((MeasuredPage) extraPagesAfter.get(k)).crossAxisSize);
            }
            // True when the first visible page is also the list head and no extra pages exist. The
            // positioned list can then serve as the visible list without filtering.
            final boolean noExtraPages = ObjectUtils.areEqual(firstVisiblePage, visiblePages.first()) && pagesBefore.isEmpty() && extraPagesAfter.isEmpty();
            final int layoutWidth = ConstraintHelpers.constrainWidth(contentConstraints, currentMainAxisOffset);
            final int layoutHeight = ConstraintHelpers.constrainHeight(contentConstraints, maxCrossAxis);
            // The content is shorter than the viewport, for example a single 800 px page in a 1056
            // px pager. Pages are then packed from the start instead of following the scroll
            // offset, which must be 0 in that case.
            final boolean fitsInViewport = currentMainAxisOffset < Math.min(layoutWidth, mainAxisSize);
            if (fitsInViewport && pagesScrollOffset != 0) {
                Preconditions.throwIllegalState("non-zero pagesScrollOffset=" + pagesScrollOffset);
            }
            final int visibleCount = visiblePages.getCount();
            final int withBefore = pagesBefore.size() + visibleCount;
            final int totalCount = extraPagesAfter.size() + withBefore;
            final ArrayList positionedPages = new ArrayList<>(totalCount);
            if (fitsInViewport) {
                if (!pagesBefore.isEmpty() || !extraPagesAfter.isEmpty()) {
                    Preconditions.throwIllegalArgument("No extra pages");
                }
                int pagesCount = visiblePages.getCount();
                final int[] sizes = new int[pagesCount];
                for (int k = 0; k < pagesCount; k++) {
                    sizes[k] = pageSize;
                }
                final int[] offsets = new int[pagesCount];
                final float spacingDp = scope.toDp(spacing);
                if (sizes.length != 0) {
                    final int spacingPx = pageScope.roundToPixels(spacingDp);
                    int current = 0;
                    int k = 0;
                    for (int size : sizes) {
                        // Each page starts at the running position but never so late that it would
                        // overflow the layout. Example: layout width 800 with two 300 px pages and
                        // no spacing gives offsets 0 and 300.
                        offsets[k] = Math.min(current, layoutWidth - size);
                        final int gap = Math.min(spacingPx, layoutWidth - offsets[k] - size);
                        current = offsets[k] + size + gap;
                        k++;
                    }
                }
                final Object emptyRange = IndexRange.EMPTY;
                pagesCount--;
                // Indexes from 0 to pagesCount − 1 with step 1. The step and last check skips the
                // loop when there are no pages.
                final IndexProgression progression = new IndexRange(0, pagesCount, 1);
                final int last = progression.last;
                final int step = progression.step;
                if (step > 0 && last >= 0 || step < 0 && last <= 0) {
                    int k = 0;
                    while (true) {
                        final int pageOffset = offsets[k];
                        final MeasuredPage page = (MeasuredPage) visiblePages.get(k);
                        page.position(pageOffset, layoutWidth, layoutHeight);
                        positionedPages.add(page);
                        if (k == last) {
                            break;
                        }
                        k += step;
                    }
                }
            } else {
                final int sizeBefore = pagesBefore.size();
                // Pages before the visible run are placed leftward from the scroll offset one page
                // length each, in list order. Visible and trailing pages follow rightward from
                // that offset.
                int pageOffset = pagesScrollOffset;
                for (int k = 0; k < sizeBefore; k++) {
                    final MeasuredPage page = (MeasuredPage) pagesBefore.get(k);
                    pageOffset -= pageSizeWithSpacing;
                    page.position(pageOffset, layoutWidth, layoutHeight);
                    positionedPages.add(page);
                }
                final int sizeVisible = visiblePages.getCount();
                for (int k = 0; k < sizeVisible; k++) {
                    final MeasuredPage page = (MeasuredPage) visiblePages.get(k);
                    page.position(pagesScrollOffset, layoutWidth, layoutHeight);
                    positionedPages.add(page);
                    pagesScrollOffset += pageSizeWithSpacing;
                }
                final int sizeAfter = extraPagesAfter.size();
                for (int k = 0; k < sizeAfter; k++) {
                    final MeasuredPage page = (MeasuredPage) extraPagesAfter.get(k);
                    page.position(pagesScrollOffset, layoutWidth, layoutHeight);
                    positionedPages.add(page);
                    pagesScrollOffset += pageSizeWithSpacing;
                }
            }
            ArrayList visiblePositioned;
            // Otherwise only pages whose index lies between the first and last visible indexes
            // count as visible, and pinned or beyond-bounds pages are filtered out.
            if (noExtraPages) {
                visiblePositioned = positionedPages;
            } else {
                visiblePositioned = new ArrayList<>(positionedPages.size());
                final int count = positionedPages.size();
                for (int k = 0; k < count; k++) {
                    final Object candidate = positionedPages.get(k);
                    final MeasuredPage page = (MeasuredPage) candidate;
                    if (page.index >= ((MeasuredPage) visiblePages.first()).index && page.index <= ((MeasuredPage) visiblePages.last()).index) {
                        visiblePositioned.add(candidate);
                    }
                }
            }
            List positionedBefore;
            // Pages left of the first visible index form the before list. With none, the shared
            // empty list is reused.
            if (pagesBefore.isEmpty()) {
                positionedBefore = positionedAfter;
            } else {
                final ArrayList filtered = new ArrayList<>(positionedPages.size());
                positionedBefore = filtered;
                final int count = positionedPages.size();
                for (int k = 0; k < count; k++) {
                    final Object candidate = positionedPages.get(k);
                    if (((MeasuredPage) candidate).index < ((MeasuredPage) visiblePages.first()).index) {
                        filtered.add(candidate);
                    }
                }
            }
            // Pages right of the last visible index form the after list; positionedAfter stays the
            // empty list when there are none.
            if (!extraPagesAfter.isEmpty()) {
                final ArrayList filtered = new ArrayList<>(positionedPages.size());
                final int count = positionedPages.size();
                for (int k = 0; k < count; k++) {
                    final Object candidate = positionedPages.get(k);
                    if (((MeasuredPage) candidate).index > ((MeasuredPage) visiblePages.last()).index) {
                        filtered.add(candidate);
                    }
                }
                positionedAfter = filtered;
            }
            // The current page is the visible one closest to the snap position.
            if (!visiblePositioned.isEmpty()) {
                bestPage = visiblePositioned.get(0);
                final int bestOffset = ((MeasuredPage) bestPage).offset;
                // Distance is stored as a negative absolute offset from the snap point at 0, so a
                // larger value means closer. The strict compare keeps the earlier page on ties.
                float bestDistance = -Math.abs(bestOffset - 0.0F);
                final int lastCandidate = visiblePositioned.size() - 1;
                if (1 <= lastCandidate) {
                    int k = 1;
                    while (true) {
                        final Object candidate = visiblePositioned.get(k);
                        final float distance = -Math.abs(((MeasuredPage) candidate).offset - 0.0F);
                        if (Float.compare(bestDistance, distance) < 0) {
                            bestPage = candidate;
                            bestDistance = distance;
                        }
                        if (k == lastCandidate) {
                            break;
                        }
                        k++;
                    }
                }
            }
            final MeasuredPage currentPageResult = (MeasuredPage) bestPage;
            final int currentPageOffset = currentPageResult != null ? currentPageResult.offset : 0;
            // The current page's offset as a fraction of a page length, clamped to ±0.5. Example:
            // offset −250 with 1000 px pages gives 0.25; zero page length gives 0.
            final float offsetFraction = pageSpacingSize == 0 ? 0.0F : Ranges.coerceIn((float) (0 - currentPageOffset) / pageSpacingSize, -0.5F, 0.5F);
            // The placement lambda receives the positioned pages and the invalidator, and places
            // them when the layout is placed.
            final LayoutLambdaDispatcher placement = new LayoutLambdaDispatcher(invalidator, positionedPages, (byte) 27);
            // Adds the paddings back and constrains to the incoming constraints, so the pager
            // reports its outer size.
            final LayoutResult layoutResult = scope.layout(ConstraintHelpers.constrainWidth(packed, layoutWidth + horizontalPadding), ConstraintHelpers.constrainHeight(packed, layoutHeight + verticalPadding), noAlignmentLines, placement);
            // More pages remain if composing stopped before the page count or the content runs
            // past the viewport.
            final boolean canScrollForward = pageIndex < pageCount || currentMainAxisOffset > mainAxisSize;
            result = new PagerMeasureResult(visiblePositioned, pageSize, spacing, afterPadding, orientation, negativeBeforePadding, viewportEndOffset, outOfBoundsPageCount, firstVisiblePage, currentPageResult, offsetFraction, firstPageScrollOffset, canScrollForward, snapPosition, layoutResult, remeasureNeeded, positionedBefore, positionedAfter, coroutineScope, pageScope, childConstraints);
        } else {
            // The empty pager takes the minimum inner size plus the paddings and places nothing.
            final int minWidth = Constraints.minWidth(contentConstraints);
            final int minHeight = Constraints.minHeight(contentConstraints);
            final EmptyPlacementLambda emptyPlacement = new EmptyPlacementLambda((byte) 10);
            final LayoutResult layoutResult = scope.layout(ConstraintHelpers.constrainWidth(packed, minWidth + horizontalPadding), ConstraintHelpers.constrainHeight(packed, minHeight + verticalPadding), noAlignmentLines, emptyPlacement);
            result = new PagerMeasureResult(pageSize, spacing, afterPadding, -beforePadding, mainAxisSize + afterPadding, outOfBoundsPageCount, snapPosition, layoutResult, coroutineScope, pageScope, childConstraints);
            stateBase = state;
        }
        // Publishes the result to the pager state together with whether this is a lookahead pass.
        // The cache window is read after this call.
        stateBase.applyMeasureResult(result, scope.isLookingAhead(), false);
        final CacheWindow cacheWindow = stateBase.cacheWindow;
        final List visible = result.visiblePages;
        Trace.beginSection("compose:pager:cache_window:keepAroundItems");
        try {
            // MAX and MIN values mean the window is unset. Otherwise every window index outside
            // the visible run is kept composed. Example: window 2..9 with visible 4..6 keeps 2, 3,
            // 7, 8 and 9.
            if (cacheWindow.start != Integer.MAX_VALUE && cacheWindow.end != Integer.MIN_VALUE && !visible.isEmpty()) {
                final int firstIndex = ((MeasuredPage) Lists.first(visible)).index;
                int lastIndex = ((MeasuredPage) Lists.last(visible)).index;
                for (int k = cacheWindow.start; k < firstIndex; k++) {
                    pageScope.keepAroundItem(k);
                }
                lastIndex++;
                final int end = cacheWindow.end;
                if (lastIndex <= end) {
                    while (true) {
                        pageScope.keepAroundItem(lastIndex);
                        if (lastIndex == end) {
                            break;
                        }
                        lastIndex++;
                    }
                }
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Every branch casts first, second, p1 and p2 to the types its kind was built with, and a
        // mismatch fails with a ClassCastException. Most branches return Unit, and the touch
        // branch returns a Boolean.
        switch (kind) {
            case 0: {
                final TranslationFilter filter = (TranslationFilter) first;
                final TranslationHost host = (TranslationHost) second;
                final int slotIndex = (Integer) p1;
                final TranslationInfo details = (TranslationInfo) p2;
                // An item is dispatched and an event emitted only when its language does not match
                // the filter; matching items are left alone.
                if (!filter.filter.matches(details.language)) {
                    host.dispatchItem(slotIndex, details);
                    host.events.emit(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final View view = (View) first;
                final TouchState touchState = (TouchState) second;
                final View v = (View) p1;
                final MotionEvent event = (MotionEvent) p2;
                // A click is performed for every event, before the gesture is checked.
                v.performClick();

                final Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A down event records whether it started inside the view's visible area on
                    // screen. Later events of the gesture reuse that stored pair.
                    final Boolean inside = rect.contains((int) event.getRawX(), (int) event.getRawY());
                    touchState.pendingTouch = new ObjectPair(event, inside);
                }

                final ObjectPair pending = touchState.pendingTouch;
                final boolean wasInside = (pending != null) && (Boolean) pending.second;

                // For a gesture that started inside, ACTION_UP is forwarded to the root view. Any
                // other event is forwarded as is, and both cases consume the event.
                if (wasInside && event.getAction() == MotionEvent.ACTION_UP) {
                    view.getRootView().dispatchTouchEvent(event);
                    return true;
                } else if (wasInside) {
                    view.getRootView().dispatchTouchEvent(event);
                    return true;
                }
                return false;
            }
            case 2: {
                final Unit contentArg = Unit.INSTANCE;
                final MeasureScope scope = (MeasureScope) p1;
                final Constraints constraints = (Constraints) p2;

                // The content is subcomposed with a column receiver built from this measure's
                // constraints, and the policy then measures the resulting children.
                final MeasurePolicy2 policy = (MeasurePolicy2) first;
                final ComposableLambdaImpl content = (ComposableLambdaImpl) second;

                final ColScopeInstance receiverScope = new ColScopeInstance(scope, constraints.constraintsPacked);
                // Kind 3 with the content and receiver as captures, so composing it calls the
                // content with that receiver.
                final LambdaDispatcher inner = new LambdaDispatcher((Object) content, receiverScope, (byte) 3);
                final ComposableLambdaImpl boundContent = new ComposableLambdaImpl(-431986394, true, inner);
                return policy.measure(scope, scope.subcompose(contentArg, boundContent), constraints.constraintsPacked);
            }
            case 3: {
                final Composer composer = (Composer) p1;
                final Integer flags = (Integer) p2;
                final int mask1 = flags & 1;
                final int mask2 = flags & 3;
                // The composer decides from the low bit and from whether the two low bits equal 2
                // whether to run the body or skip the whole group.
                if (composer.shouldExecute(mask1, mask2 != 2)) {
                    final ComposableLambdaImpl content = (ComposableLambdaImpl) first;
                    final ColScopeInstance receiver = (ColScopeInstance) second;
                    content.invoke(receiver, composer, 0);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final Composer composer = (Composer) p1;
                final Function1<Object, Unit> dispose = (Function1<Object, Unit>) second;
                final ModifierChain chain = (ModifierChain) first;
                // Forwards the captured modifier chain and callback to the helper with a key built
                // from createKey.
                AnimationRunner.run(chain, dispose, composer, AnimationMath.createKey(1));
                return Unit.INSTANCE;
            }
            case 5: {
                final Map textValues = (LinkedHashMap) first;
                final Map timerInfoMap = (LinkedHashMap) second;
                final LiveRealmObject row = (LiveRealmObject) p1;
                final DynamicMutableRealmObject target = (DynamicMutableRealmObject) p2;
                if (target == null) {
                    return Unit.INSTANCE;
                }
                // A single cell of type 10 or 11 is stored in the maps by the target's id and
                // returns early. Every other row list is copied field by field into the target.
                List<LiveRealmObject> realmRowList = row.prepareUpload("cells");
                if (realmRowList.size() == 1) {
                    final LiveRealmObject realmRow = realmRowList.get(0);
                    final String id = (String) target.P(ServiceHolder.impl.kotlinClass(String.class), "id");
                    final int cellType = (int) ((Number) realmRow.sendUpload(ServiceHolder.impl.kotlinClass(Long.class), "cellType")).longValue();
                    if (cellType == 10) {
                        final ManagedObject w1 = (ManagedObject) realmRow.awaitUpload(ServiceHolder.impl.kotlinClass(ManagedObject.class), "value");

                        final Object text = w1 != null
                                ? ((PropertyMap) w1).asText()
                                : null;
                        // Missing text is stored as an empty string, so every id in the map maps
                        // to a non-null value.
                        textValues.put(id, text == null ? "" : text);
                        return Unit.INSTANCE;
                    }
                    if (cellType == 11) {
                        final ManagedObject w1 = (ManagedObject) realmRow.awaitUpload(ServiceHolder.impl.kotlinClass(ManagedObject.class), "value");
                        final Float restValue = w1 != null
                                ? ((PropertyMap) w1).asFloat()
                                : null;
                        // A missing rest value becomes 0.0. It is stored with the target's start,
                        // end and pause dates.
                        final float rest = restValue != null ? restValue.floatValue() : 0.0F;
                        final DateHolder start = (DateHolder) target.u0(ServiceHolder.impl.kotlinClass(DateHolder.class), "startDate");
                        final DateHolder end = (DateHolder) target.u0(ServiceHolder.impl.kotlinClass(DateHolder.class), "endDate");
                        final DateHolder pause = (DateHolder) target.u0(ServiceHolder.impl.kotlinClass(DateHolder.class), "pauseDate");
                        timerInfoMap.put(id, new TimerInfo(rest, start, end, pause));
                        return Unit.INSTANCE;
                    }
                }
                // Hidden cells are skipped. Each cell kind writes value, currentValue and
                // predictedValue to its own three target fields, and a null value leaves its field
                // unchanged. Example: type 6 with value 12 sets reps to 12.
                for (LiveRealmObject valueRealmRow : realmRowList) {
                    final int cellType = (int) ((Number) valueRealmRow.sendUpload(ServiceHolder.impl.kotlinClass(Long.class), "cellType")).longValue();
                    final boolean hidden = (Boolean) valueRealmRow.sendUpload(ServiceHolder.impl.kotlinClass(Boolean.class), "isHidden");
                    if (hidden) {
                        continue;
                    }
                    final ManagedObject value = (ManagedObject) valueRealmRow.awaitUpload(ServiceHolder.impl.kotlinClass(ManagedObject.class), "value");
                    final ManagedObject currentValue = (ManagedObject) valueRealmRow.awaitUpload(ServiceHolder.impl.kotlinClass(ManagedObject.class), "currentValue");
                    final ManagedObject predictedValue = (ManagedObject) valueRealmRow.awaitUpload(ServiceHolder.impl.kotlinClass(ManagedObject.class), "predictedValue");
                    // Types 0 through 5 all map to the weight fields, stored as doubles; reps are
                    // stored as long, and duration and rest timer as float.
                    if (cellType >= 0 && cellType < 6) {
                        if (value != null) {
                            target.J0("weight", ((PropertyMap) value).asDouble());
                        }
                        if (currentValue != null) {
                            target.J0("currentWeight", ((PropertyMap) currentValue).asDouble());
                        }
                        if (predictedValue != null) {
                            target.J0("predictedWeight", ((PropertyMap) predictedValue).asDouble());
                        }
                    } else if (cellType == 6) {
                        if (value != null) {
                            target.J0("reps", (long) ((PropertyMap) value).asInt());
                        }
                        if (currentValue != null) {
                            target.J0("currentReps", (long) ((PropertyMap) currentValue).asInt());
                        }
                        if (predictedValue != null) {
                            target.J0("predictedReps", (long) ((PropertyMap) predictedValue).asInt());
                        }
                    } else if (cellType == 7) {
                        if (value != null) {
                            target.J0("rpe", ((PropertyMap) value).asDouble());
                        }
                        if (currentValue != null) {
                            target.J0("currentRpe", ((PropertyMap) currentValue).asDouble());
                        }
                        if (predictedValue != null) {
                            target.J0("predictedRpe", ((PropertyMap) predictedValue).asDouble());
                        }
                    } else if (cellType == 8) {
                        if (value != null) {
                            target.J0("distance", ((PropertyMap) value).asDouble());
                        }
                        if (currentValue != null) {
                            target.J0("currentDistance", ((PropertyMap) currentValue).asDouble());
                        }
                        if (predictedValue != null) {
                            target.J0("predictedDistance", ((PropertyMap) predictedValue).asDouble());
                        }
                    } else if (cellType == 9) {
                        if (value != null) {
                            target.J0("duration", ((PropertyMap) value).asFloat());
                        }
                        if (currentValue != null) {
                            target.J0("currentDuration", ((PropertyMap) currentValue).asFloat());
                        }
                        if (predictedValue != null) {
                            target.J0("predictedDuration", ((PropertyMap) predictedValue).asFloat());
                        }
                    } else if (cellType == 11 && value != null) {
                        target.J0("restTimer", ((PropertyMap) value).asFloat());
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                final int value = (Integer) p1;
                final WorkoutDetailBinding binding = (WorkoutDetailBinding) first;
                final SignalHolder composer = (SignalHolder) second;
                // The action depends on the argument's type. A subscriber is registered, a
                // non-null signal is ignored, and an event is stored in the composer's slot at
                // value and then dispatched. A continuation state is stored the same way and then
                // closed, and any other type does nothing.
                if (p2 instanceof Callbacks2) {
                    final Callbacks2 subscriber = (Callbacks2) p2;
                    final SubscriptionHolder subscribers = (SubscriptionHolder) binding.subscribers;
                    subscribers.subscribe((Object) subscriber);
                } else if (!(p2 instanceof NonNullSignal)) {
                    if (p2 instanceof SignalEvent) {
                        Slots.insertSlot(composer, value, (Object) p2);
                        binding.dispatch((SignalEvent) p2);
                    } else if (p2 instanceof ContinuationState2) {
                        Slots.insertSlot(composer, value, (Object) p2);
                        final ContinuationState2 state = (ContinuationState2) p2;
                        state.close();
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                final Composer snapshot = (Composer) p1;
                final ComposableLambdaImpl drawer = (ComposableLambdaImpl) second;
                final DisplayHolder target = (DisplayHolder) first;
                CoroutineLauncher.launch(target, drawer, snapshot, AnimationMath.createKey(49));
                return Unit.INSTANCE;
            }
            case 8: {
                final Composer composer = (Composer) p1;
                final Function2<Composer, Integer, Unit> dispose = (Function2<Composer, Integer, Unit>) second;
                final int flags = (Integer) p2;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    final StateHolder2 holder = (StateHolder2) first;
                    // The boolean state decides between deactivating this group and running the
                    // captured content.
                    final Boolean value = (Boolean) holder.state.getValue();
                    final boolean active = value;
                    composer.recordValue(value);
                    final boolean changed = composer.changed(active);
                    if (!active) {
                        // Deactivation is only valid before any node is emitted in the group.
                        if (composer.groupNodeCount != 0) {
                            ComposerErrors.fail("No nodes can be emitted before calling deactivateToEndGroup");
                        }
                        if (!composer.inserting) {
                            // Unchanged and inactive means the group is skipped as is. A change
                            // pushes a deactivate operation and removes the group's slots between
                            // its start and end, then moves the reader past the group.
                            if (!changed) {
                                composer.skipToGroupEnd();
                            } else {
                                final GroupReader reader = composer.reader;
                                final int groupStart = reader.groupStart;
                                final int groupEnd = reader.groupEnd;
                                final ComposerBuilder builder = composer.applier;
                                builder.setSkipping(false);
                                builder.writer.changeList.push(ComposeOperations.DEACTIVATE);
                                Slots.removeSlots(groupStart, groupEnd, composer.slots);
                                composer.reader.skip();
                            }
                        }
                    } else {
                        dispose.invoke(composer, 0);
                    }
                    if (composer.pending) {
                        // A pending index that the reader has reached is cleared so the pending
                        // state does not carry into later groups.
                        final boolean atPendingIndex = composer.reader.index == composer.pendingIndex;
                        if (atPendingIndex) {
                            composer.pendingIndex = -1;
                            composer.pending = false;
                        }
                    }
                    composer.endGroup(false);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                final PagerState pagerState = (PagerState) first;
                final PageKey pageKey = (PageKey) second;
                final Object key = pageKey.key;
                final Composer composer = (Composer) p1;
                final int flags = (Integer) p2;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    final ItemProvider itemProvider = (ItemProvider) pagerState.itemsProvider.invoke();
                    int index = pageKey.index;
                    // The page moved: look its key up again.
                    if (index >= itemProvider.getItemCount() || !itemProvider.getKey(index).equals(key)) {
                        final KeyIndexMap keyIndexMap = (KeyIndexMap) itemProvider.keyMap.indexMap;
                        final int slot = keyIndexMap.indexOfKey(key);
                        if (slot >= 0) {
                            index = keyIndexMap.values[slot];
                        } else {
                            index = -1;
                        }
                        // A key missing from the map leaves the stored index unchanged and renders
                        // an empty replace group, so the group structure stays the same.
                        if (index != -1) {
                            pageKey.index = index;
                        }
                    }
                    if (index != -1) {
                        composer.startReplaceGroup(-1664741271);
                        SuspendFunctions.renderPage(itemProvider, pagerState.saveableStateHolder, index, key, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1664505826);
                        composer.endGroup(false);
                    }
                    // The remembered dispatcher is rebuilt only when the page key instance
                    // changes; the effect is keyed by the page key's value.
                    final boolean changed = composer.changedInstance(pageKey);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == CompositionKeys.EMPTY) {
                        remembered = new UiActionDispatcher((Object) pageKey, (byte) 21);
                        composer.updateRememberedValue(remembered);
                    }
                    EffectUtils.effect(key, (Function1) remembered, composer);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                return measurePages(p1, p2);
            }
            case 11: {
                final int mask = (Integer) p2;
                final int lowBit = mask & 1;
                final int lowBits = mask & 3;
                final Composer composer = (Composer) p1;
                // Runs the captured composable with second as its argument, or skips the group.
                if (composer.shouldExecute(lowBit, lowBits != 2)) {
                    ((ComposableLambdaImpl) first).invoke(second, composer, 0);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                final Composer composer = (Composer) p1;
                final Function0<Unit> update = (Function0<Unit>) first;
                final ModifierChain modifier = (ModifierChain) second;
                // Forwards the update callback and modifier to the helper with a key built from
                // createKey.
                ParcelWriter.write(update, modifier, composer, AnimationMath.createKey(1));
                return Unit.INSTANCE;
            }
            case 13: {
                final MeasurePolicy policy = (MeasurePolicy) p1;
                final MeasureResult measureResult = (MeasureResult) p2;
                final NodeCallbackHolder holder = (NodeCallbackHolder) first;
                final ComponentHolder component = (ComponentHolder) second;
                final LayoutNode node = holder.layoutNode;
                // When node.V() is true, the policy and result are stored and reads are observed
                // with the component. Otherwise only needsUpdate is set, so the update waits for a
                // later call.
                if (node.V()) {
                    holder.currentPolicy = policy;
                    holder.currentResult = measureResult;
                    Owners.get(node).getSnapshotObserver().storage.observeReads((Object) holder, NodeCallbackHolder.ordKey, (Object) component);
                    holder.needsUpdate = false;
                } else {
                    holder.needsUpdate = true;
                }
                return Unit.INSTANCE;
            }
            case 14: {
                final float target = (Float) p1;
                final SecondSourceHandle handle = (SecondSourceHandle) first;
                final FloatFunctionAdapter adapter = (FloatFunctionAdapter) second;
                // Moves toward the target by what the animation step consumes. Example: value 4
                // and target 10 give delta 6; if only 2 is consumed, the value becomes 6 and the
                // next call asks for 4.
                final float delta = target - handle.value;
                final float consumed = ((AnimationContext) adapter.delegate).step(delta);
                handle.value += consumed;
                return Unit.INSTANCE;
            }
            case 15: {
                final ComposableLambdaImpl drawer = (ComposableLambdaImpl) second;
                final TextStyleConfig decorations = (TextStyleConfig) first;
                // Forwards the captured style configuration and drawer to the renderer with a key
                // built from createKey.
                TextStyleRenderer.render(decorations, drawer, (Composer) p1, AnimationMath.createKey(1));
                return Unit.INSTANCE;
            }
            default: {
                final int flags = (Integer) p2;
                final int lowBit = flags & 1;
                final int lowBits = flags & 3;
                final Composer composer = (Composer) p1;
                final DateRangeHolder range = (DateRangeHolder) this.second;
                final Context context = (Context) this.first;
                if (composer.shouldExecute(lowBit, (lowBits != 2))) {
                    final Date date = range.date;
                    final DateFormat displayFormat = DateFormats.displayFormat;
                    // The date is formatted by the platform helper with fixed flags, in the
                    // captured context's locale. It is drawn at 10 sp in the theme's content
                    // color.
                    final String formatted = DateUtils.formatDateTime(context, date.getTime(), 655384);
                    final DisplayHolder theme = (DisplayHolder) composer.consume(ThemeLocals.LocalTheme);
                    final Color foreground = theme.contentColor;
                    final long sp = (long) ListAccessor.toSp(10);
                    final TextSize size = new TextSize(sp);
                    final TextAlign alignment = new TextAlign();
                    final TextStyle style = new TextStyle(foreground, size, null, alignment, 108);
                    final int textStyle = 2;
                    AppHelpers2.renderContent(formatted, null, style, 1, composer, 3072, textStyle);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes the captures first and kind last. This is the form kind 2 uses to build its inner kind
     * 3 dispatcher.
     */
    public LambdaDispatcher(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
