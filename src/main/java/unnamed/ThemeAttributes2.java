package unnamed;

public abstract class ThemeAttributes2 {
    /**
     * The values are in ascending numeric order. Insert new IDs where they keep that order.
     */
    public static final int[] themeAttrs = {16843071, 16843072, 2130968766, 2130968767, 2130968768, 2130968770, 2130968771,
            2130968772, 2130968984, 2130968985, 2130968987, 2130968988, 2130968990};
}
