/*
 * Builds a fixed table, once at class load, that maps array indices to 1-based positions.
 */
package unnamed;

public abstract class ChannelOrder {
    public static final int channelMapping[];

    static {
        int length2 = CollectionUtils2.newIntArray(8).length;
        int[] mapping = new int[length2];
        mapping[0] = 1;
        mapping[1] = 2;
        // Index 6 takes position 3, so indices 2 to 5 each shift one place later (2→4 … 5→7). Any
        // index past 7 would keep 0.
        mapping[6] = 3;
        mapping[2] = 4;
        mapping[3] = 5;
        mapping[4] = 6;
        mapping[5] = 7;
        mapping[7] = 8;
        channelMapping = mapping;
    }
}
