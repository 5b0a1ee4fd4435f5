package unnamed;

public abstract class EditorModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$EditorMode;

    static {
        // Maps each EditorMode ordinal to its switch case; unlisted modes stay 0.
        int[] map = new int[EditorMode.values().length];
        try {
            map[EditorMode.NEW_EXERCISE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorMode.EDIT_EXERCISE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$EditorMode = map;
    }
}
