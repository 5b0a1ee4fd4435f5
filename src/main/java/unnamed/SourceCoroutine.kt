/*
 * Each factory returns a suspend TaskScope lambda calling owner.load on the request; loadSource
 * passes 0, loadNextSource passes 1.
 */
package unnamed

internal fun loadSource(owner: ImageCallback, input: ImageRequest): suspend TaskScope.() -> Any? = {
    owner.load(input, 0)
}

internal fun loadNextSource(owner: ImageCallback, input: ImageRequest): suspend TaskScope.() -> Any? = {
    owner.load(input, 1)
}
