/*
 * Lookup from ItemType ordinal to a case number from 1 to 13 for switch statements. Any slot left
 * at zero belongs to no case.
 */
package unnamed;

// Maps ItemType ordinals to the case labels used by switches over it.
public abstract class ItemTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ItemType;

    static {
        // Sized from the current enum, so an ordinal that is not assigned below keeps 0.
        int[] map = new int[ItemType.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinal 1 is assigned 5, not 2, so case numbers do not follow ordinal order:
            // ordinals 0, 2, 3 and 4 map to 1 through 4, and ordinal 1 maps to 5.
            map[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[12] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ItemType = map;
    }
}
