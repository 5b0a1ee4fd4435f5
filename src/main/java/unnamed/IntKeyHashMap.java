/*
 * Read side of an open-addressing map from int keys to objects. Keys and values sit in parallel
 * arrays indexed by slot, while controlBytes packs one byte per slot, eight to a long. A byte
 * below 128 marks an occupied slot, and lookups compare that byte with the low seven bits of the
 * key's hash before comparing full keys. toString, hashCode and equals walk the control words to
 * visit occupied slots, while containsKey and getValue test eight control bytes at once as they
 * probe.
 */
package unnamed;

public abstract class IntKeyHashMap {
    public int[] keys;
    public Object[] values;
    public long[] controlBytes;
    public int capacityMask;
    public int size;

    @Override
    public final String toString() {
        if(size == 0)
            return "{}";

        StringBuilder out = new StringBuilder();
        out.append('{');

        int[] keys = this.keys;
        Object[] values = this.values;
        long[] metadata = controlBytes;
        // The final word is left out of the walk, and only seven slots of the last walked word are
        // read, because the slots expression gives 8 while index < lastIndex and 7 when index ==
        // lastIndex; with 4 words, lastIndex is 2, so words 0 and 1 give 8 slots each and word 2
        // gives 7.
        int lastIndex = metadata.length - 2;

        if(lastIndex >= 0) {
            int index = 0;
            int elementIndex = 0;

            while(true) {
                long iMetadata = metadata[index];
                // A word whose every byte fails this mask test has no occupied slot, so it is
                // skipped without a per-byte scan.
                if((((~iMetadata << 7) & iMetadata) & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    int slots = 8 - (~(index - lastIndex) >>> 31);
                    int slot = 0;

                    while(slot < slots) {
                        if((iMetadata & 255) < 128) {
                            int realIndex = (index << 3) + slot;
                            int key = keys[realIndex];
                            Object value = values[realIndex];
                            out.append(key);
                            out.append("=");
                            // A value that is the map itself prints as (this), which keeps
                            // toString from recursing forever.
                            out.append(value == this ? "(this)" : value);
                            ++elementIndex;
                            if(elementIndex < size)
                                out.append(", ");
                        }

                        iMetadata >>= 8;
                        ++slot;
                    }

                    if(slots != 8)
                        break;
                }

                if(index == lastIndex)
                    break;

                ++index;
            }
        }

        out.append('}');
        return out.toString();
    }

    @Override
    public final int hashCode() {
        int result = 0;

        int[] keys = this.keys;
        Object[] values = this.values;
        long[] metadata = controlBytes;
        int lastIndex = metadata.length - 2;

        if(lastIndex < 0)
            return result;

        int index = 0;

        while(true) {
            long iMetadata = metadata[index];
            if((((~iMetadata << 7) & iMetadata) & (-9187201950435737472L)) != (-9187201950435737472L)) {
                int slots = 8 - (~(index - lastIndex) >>> 31);
                int slot = 0;

                while(slot < slots) {
                    if((iMetadata & 255) < 128) {
                        int realIndex = (index << 3) + slot;
                        int key = keys[realIndex];
                        Object value = values[realIndex];
                        // Each entry adds its key's hash XOR its value's hash, with 0 for null.
                        // The sum does not depend on slot order, so equal maps with different
                        // layouts produce the same hash.
                        result += Integer.hashCode(key) ^ (value == null ? 0 : value.hashCode());
                    }

                    iMetadata >>= 8;
                    slot++;
                }

                if(slots != 8)
                    break;
            }

            if(index == lastIndex)
                break;

            index++;
        }

        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this)
            return true;

        if(!(other instanceof IntKeyHashMap))
            return false;

        IntKeyHashMap map = (IntKeyHashMap) other;
        // Once the sizes match, looking up every entry of this map in the other one is enough to
        // decide equality.
        if(map.size != size)
            return false;

        int[] keys = this.keys;
        Object[] values = this.values;
        long[] metadata = controlBytes;
        int lastIndex = metadata.length - 2;

        if(lastIndex < 0)
            return true;

        int index = 0;

        while(true) {
            long iMetadata = metadata[index];
            if((((~iMetadata << 7) & iMetadata) & (-9187201950435737472L)) != (-9187201950435737472L)) {
                int slots = 8 - (~(index - lastIndex) >>> 31);
                int slot = 0;

                while(slot < slots) {
                    if((iMetadata & 255) < 128) {
                        int realIndex = (index << 3) + slot;
                        int key = keys[realIndex];
                        Object value = values[realIndex];

                        // getValue returns null both for a missing key and for a stored null, so a
                        // null value needs containsKey as well to confirm that the key exists.
                        if(value == null) {
                            if(!(map.getValue(key) == null && map.containsKey(key)))
                                return false;
                        }
                        else if(!value.equals(map.getValue(key)))
                            return false;
                    }

                    iMetadata >>= 8;
                    slot++;
                }

                if(slots != 8)
                    break;
            }

            if(index == lastIndex)
                break;

            index++;
        }

        return true;
    }

    public final boolean containsKey(int key) {
        // The low seven bits of hash1 become the tag and the bits above pick the start slot; for
        // hash1 = 0x1234, the tag is 0x34 and the start is 0x24 & capacityMask.
        int hash0 = Integer.hashCode(key) * -862048943;
        int hash1 = hash0 ^ hash0 << 16;
        int hash2 = hash1 >>> 7;
        byte tag = (byte) (hash1 & 0x7F);

        int index = hash2 & capacityMask;
        int step = 0;

        final long bitmask = 0x8080808080808080L;
        final long lsbs = 0x0101010101010101L;
        while(true) {
            // Eight control bytes starting at slot index are read across two adjacent words, so
            // the array needs a word after the one holding index. For index 10, the read takes
            // word 1 from bit 16 plus the low 16 bits of word 2. When shift is 0, Java shifts g1
            // by 64 as if by 0, so maskTop zeroes that part.
            long g0 = controlBytes[index >> 3];
            long g1 = controlBytes[(index >> 3) + 1];
            int shift = (index & 7) << 3;

            long g0Shifted = g0 >>> shift;
            long g1Shifted = g1 << (64 - shift);
            long mask = -(long) shift;
            long maskTop = mask >> 63;

            long g = g0Shifted | (g1Shifted & maskTop);

            long cmp = g ^ (lsbs * tag);

            // XOR with the tag repeated in every byte turns matching bytes into zero, and this
            // expression sets the top bit of each zero byte; a byte can also be flagged
            // spuriously, which is why every hit is confirmed by comparing keys.
            long matches = ((cmp - lsbs) & (~cmp) & bitmask);

            while(matches != 0) {
                // The byte number of the lowest flagged bit, added to index and masked, gives the
                // candidate slot; matches &= matches - 1 then clears that bit for the next
                // candidate.
                int bitIndex = (Long.numberOfTrailingZeros(matches) >> 3) + index;
                int slot = bitIndex & capacityMask;

                if(keys[slot] == key)
                    return true;

                matches &= matches - 1;
            }

            // an empty slot in the group ends the probe sequence
            if((g & (~g << 6) & bitmask) != 0)
                break;

            // The step grows by 8 each round, so each probe moves 8, then 16, then 24 slots past
            // the previous group, wrapping around through capacityMask.
            step += 8;
            index += step;
            index &= capacityMask;
        }

        return false;
    }

    public final Object getValue(int key) {
        int hash0 = Integer.hashCode(key) * -862048943;
        int hash1 = hash0 ^ hash0 << 16;
        int hash2 = hash1 >>> 7;
        byte tag = (byte) (hash1 & 0x7F);

        int index = hash2 & capacityMask;
        int step = 0;

        final long bitmask = 0x8080808080808080L;
        final long lsbs = 0x0101010101010101L;
        while(true) {
            long g0 = controlBytes[index >> 3];
            long g1 = controlBytes[(index >> 3) + 1];
            int shift = (index & 7) << 3;

            long g0Shifted = g0 >>> shift;
            long g1Shifted = g1 << (64 - shift);
            long mask = (-(long) shift >> 63);

            long g = (g0Shifted) | (g1Shifted & mask);

            long cmp = g ^ (tag * lsbs);

            long matches = ((cmp - lsbs) & (~cmp) & bitmask);

            while(matches != 0) {
                int bitIndex = (Long.numberOfTrailingZeros(matches) >> 3) + index;
                int slot = bitIndex & capacityMask;

                if(keys[slot] == key)
                    return values[slot];
                matches &= (matches - 1);
            }

            if((g & (~g << 6) & bitmask) != 0)
                break;

            step += 8;
            index += step;
            index &= capacityMask;
        }

        return null;
    }
}
