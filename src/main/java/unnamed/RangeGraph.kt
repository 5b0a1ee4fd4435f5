package unnamed

import androidx.compose.runtime.Composer

/**
 * The exercise about tab's compose content (SearchFragment), in the compiled form of a composable
 * (composer, changed). Nothing in the program shows what it draws, so it emits nothing.
 */
fun RangeGraph(composer: Composer, changed: Int) {
}
