package unnamed;

/** A record kind of the records screen (UiActionDispatcher 4's map keys): the personal records, GoalType. */
public interface RecordType {
}
