package unnamed

/**
 * The same resource base as [RequestBody], its type parameters named embeds first.
 */
abstract class ServerEntity<E, L> : RequestBody<L, E>()
