package unnamed

/**
 * Scrolls to the previous page of the given pager if there is one.
 */
suspend fun scrollToPrevious(pager: ChartModel) {
    val a = LayoutMath.defaultFactory
    // On page 0 this is -1, so nothing scrolls.
    if (pager.currentPage() - 1 >= 0) {
        PagerScroller.scrollToPage(pager, pager.currentPage() - 1)
    }
}

/**
 * Scrolls to the next page of the given pager if there is one.
 */
suspend fun scrollToNext(pager: ChartModel) {
    val a = LayoutMath.defaultFactory
    // With 5 pages and current page 4, this is 5, so nothing scrolls.
    if (pager.currentPage() + 1 < pager.pageCount()) {
        PagerScroller.scrollToPage(pager, pager.currentPage() + 1)
    }
}

suspend fun runPagerScroll(pager: ChartModel) {
    PagerScroller.scroll(pager, DispatcherSet.Default, DispatchOptions(2, null, 2))
}
