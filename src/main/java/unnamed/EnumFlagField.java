/*
 * Reads an enum entry out of a bit field inside an int. The field is just wide enough for the
 * largest entry index, and findEntry masks and shifts the stored id out, then matches it by getId.
 */
package unnamed;

public final class EnumFlagField extends FlagFieldBase {
    public final EnumEntry[] entries;

    public EnumFlagField(int i, EnumEntry[] enumEntryArr) {
        super(i, computeBitWidth(enumEntryArr), (byte) 0);
        this.entries = enumEntryArr;
    }

    // Number of bits needed to hold the highest entry index
    private static int computeBitWidth(EnumEntry[] enumEntryArr) {
        if (enumEntryArr == null) {
            MultiTypeDispatcher.throwIllegalArgument("Argument for @NotNull parameter 'enumEntries' of kotlin/reflect/jvm/internal/impl/metadata/deserialization/Flags$EnumLiteFlagField.bitWidth must not be null");
            throw null;
        }
        int maxIndex = enumEntryArr.length - 1;
        // A single entry still takes one bit; otherwise the highest set bit of maxIndex decides,
        // e.g. five entries give maxIndex 4 (binary 100), bit 2, width 3.
        if (maxIndex == 0) {
            return 1;
        }
        for (int bit = 31; bit >= 0; bit--) {
            if ((1 << bit & maxIndex) != 0) {
                return bit + 1;
            }
        }
        ClassErrors.throwForClass(enumEntryArr.getClass(), "Empty enum: ");
        throw null;
    }

    @Override
    public final Object findEntry(int i) {
        int shift = this.shift;
        // E.g. shift 3, bitWidth 2 and i = 26 (binary 11010) give mask 24, 26 & 24 = 24, and 24 >>
        // 3 = 3; when no entry has that id, null is returned.
        int id = (i & ((1 << bitWidth) - 1) << shift) >> shift;
        for (EnumEntry enumEntry : entries) {
            if (enumEntry.getId() == id) {
                return enumEntry;
            }
        }
        return null;
    }
}
