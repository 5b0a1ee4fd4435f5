/*
 * Maps SetType ordinals to switch case numbers: WARM_UP to 1, DROP_SET to 2, and every other
 * constant to 0.
 */
package unnamed;

public abstract class SetTypeSwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$SetType;

    static {
        int[] map = new int[SetType.values().length];
        try {
            map[SetType.WARM_UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[SetType.DROP_SET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$SetType = map;
    }
}
