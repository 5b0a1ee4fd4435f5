/*
 * Builds a static int lookup table whose length is taken from CollectionUtils2.newIntArray(3),
 * with slot 0 set to 1 and the remaining slots left at 0.
 */
package unnamed;

public abstract class EnumSwitchMap {
    public static final int[] MAPPING;

    static {
        int[] mapping = new int[CollectionUtils2.newIntArray(3).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        MAPPING = mapping;
    }
}
