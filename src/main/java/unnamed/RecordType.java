package unnamed;

/** A record kind of the records screen (UiActionDispatcher 4's map keys); nothing shows its members. */
public interface RecordType {
}
