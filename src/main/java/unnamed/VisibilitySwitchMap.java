/*
 * Maps KeyboardAction ordinals to switch labels, giving 1 for SHOW and 2 for HIDE and leaving 0
 * for any other action.
 */
package unnamed;

public abstract class VisibilitySwitchMap
{
    public static final int[] $SwitchMap$unnamed$VisibilityAction = new int[KeyboardAction.values().length];
    
    static {
        // Catching NoSuchFieldError leaves a slot at 0 when the constant is absent at run time,
        // instead of failing class initialisation.
        try {
            $SwitchMap$unnamed$VisibilityAction[KeyboardAction.SHOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$VisibilityAction[KeyboardAction.HIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
