package unnamed;

/** What finishing a workout does with its incomplete sets; AppSettings stores it by name. */
public enum FinishIncompleteSetsBehavior {
    NONE,
    FINISH,
    DISCARD
}
