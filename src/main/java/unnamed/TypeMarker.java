package unnamed;

// The marker ExerciseTotalType puts on one constant; nothing in the app reads it, so it carries no members.
public @interface TypeMarker {
}
