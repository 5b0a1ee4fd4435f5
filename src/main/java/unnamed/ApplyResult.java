package unnamed;

/** The outcome of applying an in-progress workout (RealmActionFunction kind 9): Applied, Skipped, Outdated or Existing. */
public interface ApplyResult {
}
