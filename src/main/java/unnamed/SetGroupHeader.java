package unnamed;

/**
 * A records list row: the header of one goal type.
 */
public final class SetGroupHeader {
    public final GoalType goalType;

    public SetGroupHeader(GoalType goalType) {
        this.goalType = goalType;
    }
}
