package unnamed

/**
 * Scans slot metadata bytes for full slots and hands each stored value to this scope,
 * recording the slot index in [sink] before every value.
 */
internal suspend fun g07<Any?>.scanControlBytes(
    source: ControlTable,
    sink: SlotCursor,
) {
    // The final word is never scanned, so fewer than two words means no group to visit.
    val metadata = source.slots.controlWords
    val lastGroupIndex = metadata.size - 2
    if (lastGroupIndex < 0) {
        return
    }

    var groupIndex = 0
    while (true) {
        val word = metadata[groupIndex]
        // This is false only when every byte has its high bit set and its low bit clear; such
        // groups are skipped.
        val hasFreshByte = ((word.inv() shl 7) and word and 0x8080_8080_8080_8080uL.toLong()) !=
            0x8080_8080_8080_8080uL.toLong()
        if (hasFreshByte) {
            // The last group may hold fewer than eight slots.
            val laneCount = 8 - (((groupIndex - lastGroupIndex).inv()) ushr 31)
            var shiftedWord = word
            for (lane in 0 until laneCount) {
                // A clear high bit marks a full slot, and position is set before b receives its
                // value.
                if ((shiftedWord and 0xFFL) < 0x80L) {
                    val slotIndex = (groupIndex shl 3) + lane
                    sink.position = slotIndex
                    b(source.slots.values[slotIndex])
                }
                shiftedWord = shiftedWord shr 8
            }
            if (laneCount != 8) {
                return
            }
        }

        if (groupIndex == lastGroupIndex) {
            return
        }
        groupIndex++
    }
}
