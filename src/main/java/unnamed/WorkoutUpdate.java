package unnamed;

/**
 * The update ActionLambda's default kind stores a workout's payload for. Nothing builds that kind
 * and no caller reads a member of it, so it has none.
 */
public final class WorkoutUpdate {
}
