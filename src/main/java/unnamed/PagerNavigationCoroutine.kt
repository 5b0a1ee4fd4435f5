package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.pager.PagerState

/**
 * Scrolls to the previous page of the given pager if there is one.
 */
suspend fun scrollToPrevious(pager: PagerState) {
    // On page 0 this is -1, so nothing scrolls.
    if (pager.currentPage - 1 >= 0) {
        pager.scrollToPage(pager.currentPage - 1)
    }
}

/**
 * Scrolls to the next page of the given pager if there is one.
 */
suspend fun scrollToNext(pager: PagerState) {
    // With 5 pages and current page 4, this is 5, so nothing scrolls.
    if (pager.currentPage + 1 < pager.pageCount) {
        pager.scrollToPage(pager.currentPage + 1)
    }
}

suspend fun runPagerScroll(pager: PagerState) {
    // The block (DispatchOptions kind 2) exists nowhere; an empty block only takes over the scroll.
    pager.scroll(MutatePriority.Default) { }
}
