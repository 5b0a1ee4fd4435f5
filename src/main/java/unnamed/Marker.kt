/*
 * Declares a marker interface that adds no members of its own to WorkTask2.
 */
package unnamed

interface Marker : WorkTask2
