package unnamed;

/**
 * The switch map WorkoutSyncAction (case 3) reads an InputAction through: 1 moves focus (NEXT), 2 steps the
 * cell up (INCREMENT), 3 steps it down (DECREMENT); every other action maps to 0.
 */
final class InputActionMappings {
    static final int[] $SwitchMap$unnamed$um7 = new int[InputAction.values().length];

    static {
        $SwitchMap$unnamed$um7[InputAction.NEXT.ordinal()] = 1;
        $SwitchMap$unnamed$um7[InputAction.INCREMENT.ordinal()] = 2;
        $SwitchMap$unnamed$um7[InputAction.DECREMENT.ordinal()] = 3;
    }
}
