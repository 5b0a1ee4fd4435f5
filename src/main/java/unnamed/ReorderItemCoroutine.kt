/*
 * Animates a dragged item's offset from its current value to a target derived from the offsets at
 * fromIndex and toIndex. It then moves the item within items, calls onMove, and resets the drag
 * state.
 */
package unnamed

suspend fun reorderItem(
    fromIndex: Int, 
    itemSize: Float, 
    toIndex: Int, 
    items: ge7, 
    onMove: (Int, Int) -> Unit, 
    offsetState: q55, 
    dragState: so5, 
    draggingState: q55
) {
    val currentOffset = offsetState.value as qg5
    val startOffset = ParcelWriter.offsetAt(fromIndex, itemSize)
    val endOffset = ParcelWriter.offsetAt(toIndex, itemSize)
    val targetOffset = qg5.e(startOffset, endOffset)
    
    val targetDuration = qg5(targetOffset)
    // packedOne holds 1.0f in both the high and the low 32 bits of a Long, the form qg5 wraps.
    val floatOneBits = 1.0f.toRawBits().toLong()
    val packedOne = (floatOneBits shl 32) or (floatOneBits and 0xffffffffL)
    val oneDuration = qg5(packedOne)
    
    val animationSpec = g61.G(3, oneDuration)
    
    // Every value the animation reports is written to offsetState.
    sq4.c(qi6.q, currentOffset, targetDuration, null, animationSpec) { value, _ ->
        offsetState.value = value
    }
    
    // With equal indices the list is left alone and onMove is not called.
    if (toIndex != fromIndex) {
        val removedItem = items.remove(toIndex)
        items.add(fromIndex, removedItem)
        onMove(toIndex, fromIndex)
    }
    
    // The dragged index becomes -1, the offset 0 and the dragging flag false, all after the move.
    dragState.h(-1)
    ParcelWriter.setOffset(offsetState, 0L)
    draggingState.value = false
}
