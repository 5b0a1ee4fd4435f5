package unnamed;

import java.util.List;

/** Reads which enum constant a packed int holds, by the constants' BitSlots (see WorkoutCsvImporter.writeFlag). */
public final class BitDecoder {
    private final List<BitSlot> slots;

    public BitDecoder(List<BitSlot> slots) {
        this.slots = slots;
    }

    /** The first constant whose bits stand in its slot; no match is an IllegalStateException. */
    public DecodedIndex decode(int packed) {
        for (int i = 0; i < slots.size(); i++) {
            BitSlot slot = slots.get(i);
            int mask = (1 << slot.width) - 1;
            if (((packed >> slot.offset) & mask) == slot.bits) {
                return new DecodedIndex(i);
            }
        }
        throw new IllegalStateException("No constant stored in " + packed);
    }
}
