package unnamed;

public abstract class EnumSwitchMap {
    public static final int[] MAPPING;

    static {
        int[] mapping = new int[EnumCompat.values(3).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        MAPPING = mapping;
    }
}
